/*
 * Registers the economy join listener with Bukkit's plugin manager, using the economy handler
 * resolved from the plugin's API. The listener gets the shared handler and the plugin's logger. If
 * resolving the handler throws IllegalStateException, the error is logged and no listener is
 * registered.
 */
package cc.elrolio.damascus.bukkit.general.economy.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.economy.listener.EconomyListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class EconomyListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public final static String LOG_PREFIX = "[EconomyListenerRegistrationHandler]";

    @Override
    public void registerObjects() {

        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        // The plugin manager is fetched before the try block, so it is available to the
        // registration lambda below.
        PluginManager manager = this.instance.getServer().getPluginManager();
        Logger logger = this.instance.getLogger();

        try {

            IEconomyHandler economyHandler = damascusAPI.get(IEconomyHandler.class);

            // Each object that passes the Listener filter is registered with this plugin as its
            // owner; the filter and cast let more objects of mixed types be added to the list
            // later.
            Stream.of(
                            new EconomyListener(economyHandler, logger)
                    ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));

        } catch (IllegalStateException e) {
            LogUtility.error(logger, "{} Failed to resolve economy listener dependencies: {}",
                    LOG_PREFIX, e.getMessage());
        }

    }

}
