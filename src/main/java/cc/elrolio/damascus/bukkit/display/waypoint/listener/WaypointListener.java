/*
 * On player quit, removes every cached waypoint marker from the leaving player's client. If the
 * waypoint handler or its cache handler is missing, it logs an error and returns without doing
 * anything.
 */
package cc.elrolio.damascus.bukkit.display.waypoint.listener;

import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

@AllArgsConstructor
public class WaypointListener implements Listener {

    private final IWaypointHandler waypointHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[WaypointListener]";

    @EventHandler
    public void onPlayerQuit(final PlayerQuitEvent event) {
        if (waypointHandler == null) {
            LogUtility.error(logger, "{} IWaypointHandler is null", LOG_PREFIX);
            return;
        }

        final IWaypointCacheHandler waypointCacheHandler = waypointHandler.getWaypointCacheHandler();
        if (waypointCacheHandler == null) {
            LogUtility.error(logger, "{} IWaypointCacheHandler is null", LOG_PREFIX);
            return;
        }

        final Player player = event.getPlayer();
        // Clearing goes through the cache handler, so only ids currently cached are removed.
        waypointCacheHandler.clearWaypoints(player);
    }
}
