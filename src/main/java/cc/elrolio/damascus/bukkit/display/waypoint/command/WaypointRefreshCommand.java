/*
 * Handles "waypoints refresh". It asks the waypoint cache handler to refresh the waypoint display
 * for every online player, then confirms to the one who ran it. Both handlers must be present;
 * otherwise the failure is logged with this class's prefix and reported to the player.
 */
package cc.elrolio.damascus.bukkit.display.waypoint.command;

import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class WaypointRefreshCommand  {

    private final IWaypointHandler waypointHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[WaypointRefreshCommand]";

    @SubCommand(label = "refresh", permission = "damascus.waypoint.refresh", parent = "waypoints")
    public void executeRefresh(final Player player) {
        if (this.waypointHandler == null) {
            LogUtility.error(this.logger, "{} IWaypointHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final IWaypointCacheHandler waypointCacheHandler = this.waypointHandler.getWaypointCacheHandler();

        if (waypointCacheHandler == null) {
            LogUtility.error(this.logger, "{} IWaypointCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Every player on the server is refreshed, not only the sender. Players who join
        // afterwards are not covered by this loop.
        for (final Player onlinePlayer : this.server.getOnlinePlayers()) {
            waypointCacheHandler.refreshWaypointDisplay(onlinePlayer);
        }

        player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_REFRESHED));
    }
}
