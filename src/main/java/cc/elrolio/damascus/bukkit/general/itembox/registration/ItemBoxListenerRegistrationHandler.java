/*
 * Registers the item box event listener with the server's plugin manager when item boxes are
 * enabled. The listener is given the IItemBoxesHandler fetched from the plugin's API.
 */
package cc.elrolio.damascus.bukkit.general.itembox.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.itembox.handler.IItemBoxesHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ItemBoxConfig;
import cc.elrolio.damascus.bukkit.general.itembox.listener.ItemBoxListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Handles listener registration
 */
@RequiredArgsConstructor
public class ItemBoxListenerRegistrationHandler implements IRegistrationHandler {


    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[ItemBoxListenerRegistrationHandler]";


    @Override
    public void registerObjects() {
        // When item boxes are disabled, no listener is registered.
        if (!ItemBoxConfig.ENABLED) return;



        Server server = instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        // An IllegalStateException anywhere here, such as from fetching the handler, is logged and
        // stops registration.
        try {

            DamascusAPI apiInstance = instance.getDamascusAPI();
            IItemBoxesHandler module = apiInstance.get(IItemBoxesHandler.class);

            // Only elements that are Listener instances are registered, each with this plugin as
            // owner, so Bukkit ties their event handlers to the plugin.
            Stream.of(
                    new ItemBoxListener(module)
            ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));


        } catch (IllegalStateException exception) {

            LogUtility.error(logger, "{} Error whilst registering item box listeners, module retrieval failed", LOG_PREFIX);

        }
    }



}
