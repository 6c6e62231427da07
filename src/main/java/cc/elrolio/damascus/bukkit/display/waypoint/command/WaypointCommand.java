/*
 * Defines the root "waypoints" command, with aliases "wp" and "waypoint". It sends the configured
 * help text to the player, sending each element returned by CC.chat as its own message.
 */
package cc.elrolio.damascus.bukkit.display.waypoint.command;

import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;

public class WaypointCommand {

    @Command(label = "waypoints", aliases = {"wp", "waypoint"}, permission = "damascus.waypoint")
    public void execute(final Player player) {
        CC.chat(WaypointsConfig.WAYPOINT_COMMAND_HELP).forEach(player::sendMessage);
    }
}
