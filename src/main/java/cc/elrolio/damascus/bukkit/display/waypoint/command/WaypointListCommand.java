/*
 * Handles "waypoints list". It gathers the id of every cached waypoint into one line and sends
 * that line to the player, framed by two strikethrough rule lines. As in the sibling commands, a
 * null handler or cache handler is logged and reported, and nothing is listed.
 */
package cc.elrolio.damascus.bukkit.display.waypoint.command;

import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.api.waypoint.wrapper.WaypointWrapper;
import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class WaypointListCommand {

    private final IWaypointHandler waypointHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[WaypointListCommand]";

    @SubCommand(label = "list", permission = "damascus.waypoint.list", parent = "waypoints")
    public void executeList(final Player player) {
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

        final StringBuilder builder = new StringBuilder();

        // Ids appear in the order that getAllFromCache returns them, each followed by ", ".
        for (final WaypointWrapper waypoint : waypointCacheHandler.getAllFromCache()) {
            builder.append(waypoint.getWaypointId()).append(", ");
        }

        player.sendMessage(CC.chat("&8&m--------------------------------"));
        // Trimming strips trailing whitespace from the joined string before the red colour code is
        // prefixed. With an empty cache, the line between the rules carries no text.
        player.sendMessage(CC.chat("&c" + builder.toString().trim()));
        player.sendMessage(CC.chat("&8&m--------------------------------"));

    }

}
