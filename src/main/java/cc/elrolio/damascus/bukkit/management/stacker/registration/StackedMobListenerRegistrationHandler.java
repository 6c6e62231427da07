package cc.elrolio.damascus.bukkit.management.stacker.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.stacker.handler.IStackedMobHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.management.stacker.listener.StackedMobListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * <p>Handles the registration of the various listeners which are associated to the stacked mobs functionality.</p>
 */
@AllArgsConstructor
public class StackedMobListenerRegistrationHandler implements IRegistrationHandler {

    /**
     * The damascus plugin which wraps around the spigot / bukkit plugin
     */
    private final DamascusPlugin instance;

    /**
     * The logging prefix used for identifying the registration handler
     */
    public static final String LOG_PREFIX = "[StackedMobListenerRegistrationHandler]";

    /**
     * Builds and registers the stacked mob listeners with the server plugin manager.
     */
    @Override
    public void registerObjects() {
        final DamascusAPI damascusAPI = instance.getDamascusAPI();
        final Server server = instance.getServer();
        final Logger logger = instance.getLogger();
        // If the mob handler cannot be resolved, no listener is registered and the error is only
        // logged, so stacking stays inactive without stopping plugin startup.
        try {
            final PluginManager manager = server.getPluginManager();
            /* Resolve required dependencies for construction, otherwise throw an exception */
            final IStackedMobHandler stackedMobHandler = damascusAPI.get(IStackedMobHandler.class);
            // The filter and cast keep every registered object a Listener, so more listeners can
            // be added to this stream.
            Stream
                    .of(
                            new StackedMobListener(instance, stackedMobHandler, server, logger)
                    )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (final IllegalStateException exception) {
            // Only IllegalStateException is caught here; any other failure propagates to the
            // caller.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required stacked mob listener dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }
    }

}
