/*
 * Looks up the lives handler in the plugin's API and registers one LivesListener for it with the
 * server's plugin manager, tied to this plugin instance. If the lookup throws
 * IllegalStateException, the message is logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.hcf.lives.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.lives.listener.LivesListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class LivesListenerRegistrationHandler
        implements IRegistrationHandler {

    /** The main instance of the DamascusPlugin. */
    private final DamascusPlugin instance;

    /** A constant prefix for all log messages from this class. */
    public static final String LOG_PREFIX = "[LivesListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Server server = this.instance.getServer();
        // This is the server's logger, not the plugin's; the same logger is given to the listener
        // and used for the error below.
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            final ILivesHandler livesHandler = damascusAPI.get(ILivesHandler.class);

            // The filter and cast let the stream accept any objects. A LivesListener always passes
            // them, so exactly one listener is registered, owned by this.instance.
            Stream.of(new LivesListener(livesHandler, logger))
                .filter(Listener.class::isInstance)
                .map(Listener.class::cast)
                .forEach(listener -> manager.registerEvents(listener, this.instance));

        } catch (IllegalStateException exception) {
            // Runs only when the lookup fails, so the lives listener is never registered in that
            // case.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required lives listener dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }
    }
}
