/*
 * Registers the EOTW login listener with the server's plugin manager, with this plugin as its
 * owner. The listener receives the IEOTWHandler looked up from DamascusAPI and the server's
 * logger. If the lookup throws IllegalStateException, the error is logged and no listener is
 * registered.
 */
package cc.elrolio.damascus.bukkit.general.event.eotw.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.event.eotw.listener.EOTWListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Implementation of {@link IRegistrationHandler} for eotw related listeners
 */
@RequiredArgsConstructor
public class EOTWListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[EOTWListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        final Server server = this.instance.getServer();
        // This takes the server's logger, not the plugin's own logger, and the listener logs its
        // errors through it.
        final Logger logger = server.getLogger();

        try {
            final PluginManager manager = server.getPluginManager();
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();

            // An IllegalStateException thrown by this lookup ends registration before any listener
            // is added.
            final IEOTWHandler eotwHandler = damascusAPI.get(IEOTWHandler.class);

            // Filtering with isInstance and then casting gives registerEvents a typed Listener.
            // Any object in the stream that is not a Listener would be dropped.
            Stream.<Object>of(
                    new EOTWListener(
                            eotwHandler, logger
                    )
            )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // The failure is only logged, so the login block does not apply until the listener is
            // registered.
            LogUtility.error(
                    logger,
                    "{} error registering eotw listener, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
