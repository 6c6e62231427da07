/*
 * Registers the AFK activity listener when the module is enabled, using the AFK handler fetched
 * from the plugin's API. With the module disabled it logs a notice and returns before any lookup.
 * If the lookup throws IllegalStateException, the method logs an error instead of throwing it, and
 * no listener is registered.
 */
package cc.elrolio.damascus.bukkit.general.afk.registration;

import cc.elrolio.damascus.api.afk.handler.IAfkHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AfkConfig;
import cc.elrolio.damascus.bukkit.general.afk.listener.AfkListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Registers the AFK activity listener when the config enables the module; it depends on the AFK
 * handler.
 */
@RequiredArgsConstructor
public class AfkListenerRegistrationHandler implements IRegistrationHandler {

    /**
     * Passed as the {} argument of the error log, so the line shows which handler wrote it.
     */
    public static final String LOG_PREFIX = "[AfkListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!AfkConfig.ENABLED) {
            LogUtility.info(this.instance.getLogger(), "[Afk] disabled via config \u2014 skipping.");
            return;
        }

        // Errors go to the server's logger, while the disabled notice above goes to the plugin's
        // own logger.
        Server server = this.instance.getServer();
        Logger log = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            // Throws IllegalStateException when the AFK handler is not available, which skips
            // registration below.
            IAfkHandler afkHandler = this.instance.getDamascusAPI().get(IAfkHandler.class);

            // Each object in this stream is registered only if it implements Listener, with this
            // plugin as its owner; more listeners can be added to the list the same way.
            Stream.of(
                    new AfkListener(this.instance, afkHandler)
            ).filter(Listener.class::isInstance)
             .map(Listener.class::cast)
             .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(log, "{} Error whilst registering afk listeners, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
