/*
 * Registers armor class event listeners with the Bukkit plugin manager when the module is enabled:
 * first the general ArmorClassListener, then any registered armor class object that itself
 * implements Listener. Both kinds use the handler fetched from DamascusAPI and are registered
 * under the plugin instance. If the lookup throws IllegalStateException, nothing is registered and
 * an error is logged with LOG_PREFIX.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.listener.ArmorClassListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class ArmorClassListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public final static String LOG_PREFIX = "[ArmorClassListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // Returns early when disabled, so neither kind of listener is registered.
        if (!ArmorClassConfig.ENABLED) {
            return;
        }

        final Server server = instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            final DamascusAPI damascusAPI = instance.getDamascusAPI();
            final IArmorClassHandler armorClassHandler = damascusAPI.get(IArmorClassHandler.class);

            manager.registerEvents(new ArmorClassListener(armorClassHandler), instance);

            // Armor classes that also listen to events get registered themselves
            armorClassHandler.getArmorClasses().stream().filter(Listener.class::isInstance).map(Listener.class::cast).forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering armor class listeners, module retrieval failed", LOG_PREFIX);
        }
    }

}
