/*
 * Registers the kill streak event listener with the Bukkit plugin manager, but only while kill
 * streaks are enabled in config. It fetches the profile and kill streak handlers from the plugin's
 * DamascusAPI, builds one KillStreakListener from them and the server logger, and registers it
 * under the plugin instance. If resolving those handlers throws IllegalStateException, the error
 * is logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.kitmap.killstreak.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.killstreak.handler.IKillStreakHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KillStreaksConfig;
import cc.elrolio.damascus.bukkit.kitmap.killstreak.listener.KillStreakListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Registration handler for kill streak Bukkit listener instances.
 */
@RequiredArgsConstructor
public class KillStreakListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[KillStreakListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // The static config flag is read on each call, and when it is off no dependencies are
        // looked up at all.
        if (!KillStreaksConfig.ENABLED) {
            return;
        }

        final DamascusAPI damascusAPI = instance.getDamascusAPI();
        final Server server = instance.getServer();
        final Logger logger = server.getLogger();
        try {
            final PluginManager manager = server.getPluginManager();
            final IProfileHandler profileHandler = damascusAPI.get(IProfileHandler.class);
            final IKillStreakHandler killStreakHandler = damascusAPI.get(IKillStreakHandler.class);

            // Filtering and casting to Listener keeps only Listener instances in the stream before
            // each one is registered against this plugin.
            Stream.of(new KillStreakListener(profileHandler, killStreakHandler, logger))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // Only the exception message is logged, not its stack trace.
            LogUtility.error(logger, "{} Failed to resolve required killstreak listener dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }

}
