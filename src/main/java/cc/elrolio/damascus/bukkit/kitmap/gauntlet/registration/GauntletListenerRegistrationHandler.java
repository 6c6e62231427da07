/*
 * Registers the gauntlet event listener with Bukkit's plugin manager under this plugin when the
 * gauntlet is enabled in config, giving it the gauntlet module fetched from the plugin's API. An
 * IllegalStateException raised along the way is logged rather than thrown.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.gauntlet.handler.IGauntletHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GauntletConfig;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.listener.GauntletListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class GauntletListenerRegistrationHandler implements IRegistrationHandler {

    public final static String LOG_PREFIX = "[GauntletListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!GauntletConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final GauntletHandler handler = (GauntletHandler) damascusAPI.get(IGauntletHandler.class);
            // The filter and cast keep only objects that implement Listener, so registerEvents
            // never receives anything else; a new listener is added by putting it in this list.
            Stream.of(
                    new GauntletListener(handler)
            ).filter(Listener.class::isInstance).map(Listener.class::cast).forEach(listener -> {
                manager.registerEvents(listener, this.instance);
            });
        } catch (IllegalStateException exception) {
            // registerObjects then returns normally, and no gauntlet listener has been registered
            // by it.
            LogUtility.error(logger, "{} Error whilst registering gauntlet listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
