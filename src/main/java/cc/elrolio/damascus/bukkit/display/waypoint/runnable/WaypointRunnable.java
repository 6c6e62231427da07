package cc.elrolio.damascus.bukkit.display.waypoint.runnable;

import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Collection;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * A {@link BukkitRunnable} that refreshes the waypoint display for all online players.
 *
 */
@RequiredArgsConstructor
public class WaypointRunnable extends BukkitRunnable {

    /** The {@link IWaypointHandler}. */
    private final IWaypointHandler waypointHandler;

    /** The {@link Server} instance. */
    private final Server server;

    /** The {@link java.util.logging.Logger}. */
    private final Logger logger;

    /** The log prefix for {@link WaypointRunnable}. */
    public static final String LOG_PREFIX = "[WaypointRunnable]";

    /**
     * The run method which refreshes the waypoint display for all online players.
     */
    @Override
    public void run() {
        // Both null checks log on every run, so a missing handler produces one error per scheduled
        // tick rather than stopping the task.
        if (this.waypointHandler == null) {
            LogUtility.error(this.logger, "{} IWaypointHandler is null", LOG_PREFIX);
            return;
        }

        IWaypointCacheHandler waypointCacheHandler = this.waypointHandler.getWaypointCacheHandler();

        if (waypointCacheHandler == null) {
            LogUtility.error(this.logger, "{} IWaypointCacheHandler is null", LOG_PREFIX);
            return;
        }

        // The online player list is read fresh each run, so players who joined since the last run
        // are included.
        Collection<? extends Player> onlinePlayers = this.server.getOnlinePlayers();

        for (Player onlinePlayer : onlinePlayers) {
            waypointCacheHandler.refreshWaypointDisplay(onlinePlayer);
        }
    }
}
