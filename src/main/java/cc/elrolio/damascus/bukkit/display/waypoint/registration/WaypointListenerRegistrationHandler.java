package cc.elrolio.damascus.bukkit.display.waypoint.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.display.waypoint.listener.WaypointListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Handles the registration of the waypoint listener.
 *
 * <p>This only registers the waypoint listener when {@link WaypointsConfig#ENABLED} is
 * {@code true}.</p>
 *
 */
@RequiredArgsConstructor
public class WaypointListenerRegistrationHandler implements IRegistrationHandler {

    /** The {@link DamascusPlugin} instance. */
    private final DamascusPlugin instance;

    /** The log prefix for {@link WaypointListenerRegistrationHandler}. */
    public static final String LOG_PREFIX = "[WaypointListenerRegistrationHandler]";

    /**
     * Iterates through each {@link Listener} provided and registers them.
     *
     * <p>Only registers the waypoint listener when the waypoint feature is enabled.</p>
     */
    @Override
    public void registerObjects() {
        // When the feature is disabled the listener is never registered, so waypoint events are
        // not handled at all.
        if (!WaypointsConfig.ENABLED) {
            return;
        }

        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        Logger logger = this.instance.getLogger();

        try {
            // If the handler is not bound, nothing is registered and the error is only logged.
            IWaypointHandler waypointHandler = damascusAPI.get(IWaypointHandler.class);
            PluginManager manager = this.instance.getServer().getPluginManager();
            // The filter and cast keep this chain in the same shape as other registration
            // handlers; the single element here is registered against this plugin, so Bukkit ties
            // its lifetime to the plugin.
            Stream.of(
                new WaypointListener(waypointHandler, logger))
                .filter(Listener.class::isInstance)
                .map(Listener.class::cast)
                .forEach(listener -> manager.registerEvents(
                    listener, this.instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Failed to resolve required waypoint listener "
                + "dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
