/*
 * Resolves the anti-clean and team handlers from the plugin's API, builds the anti-clean listener
 * from them and registers it with the server's plugin manager. If a dependency lookup throws
 * IllegalStateException, the error is logged and no listener from this group is registered.
 */
package cc.elrolio.damascus.bukkit.general.pvp.anticlean.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.anticlean.IAntiCleanHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.pvp.anticlean.listener.AntiCleanListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * IRegistrationHandler used to register all the Anti Clean related listeners.
 */
@RequiredArgsConstructor
public class AntiCleanListenerRegistrationHandler implements IRegistrationHandler {

    /**
     * Source of the API, logger, plugin manager, and the plugin passed as the listener owner.
     */
    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[AntiCleanListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        final DamascusAPI damascusAPI = instance.getDamascusAPI();
        final Logger logger = instance.getLogger();
        final PluginManager manager = instance.getServer().getPluginManager();

        try {
            // Both lookups happen before any registration, so a failure here leaves nothing
            // half-registered.
            final IAntiCleanHandler antiCleanHandler = damascusAPI.get(IAntiCleanHandler.class);
            final ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);

            // The stream lets more listeners be added as extra arguments; the filter and cast keep
            // only Listener instances, which this one is.
            Stream.of(
                    new AntiCleanListener(instance, antiCleanHandler, teamHandler, logger)
            )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // Only the exception message is logged, not its stack trace.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required Anti Clean listener dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }
    }

}
