/*
 * Handles "waypoints delete <name>". It looks up the waypoint in the cache and clears the waypoint
 * display for every online player. It then removes the waypoint from the database and from the
 * cache, and confirms to the sender. A missing handler or an unknown name stops the command before
 * anything is changed.
 */
package cc.elrolio.damascus.bukkit.display.waypoint.command;

import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.api.waypoint.wrapper.WaypointWrapper;
import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class WaypointDeleteCommand {

    private final IWaypointHandler waypointHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[WaypointDeleteCommand]";

    @SubCommand(label = "delete", permission = "damascus.waypoint.delete", parent = "waypoints")
    public void executeDelete(final Player player, @Parameter(name = "name") String name) {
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

        final Optional<WaypointWrapper> optional = waypointCacheHandler.getFromCache(name);
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_NOT_FOUND));
            return;
        }

        final WaypointWrapper waypointWrapper = optional.get();
        // The id is taken from the cached wrapper, and that id drives the removal and the
        // confirmation message.
        final String id = waypointWrapper.getWaypointId();

        // Displays are cleared while the waypoint is still in the cache, before either removal
        // step runs. This clears every displayed waypoint for each player, not just the one being
        // deleted.
        for (final Player online : this.server.getOnlinePlayers()) {
            waypointCacheHandler.clearWaypoints(online);
        }

        // The database row is removed first and the cache entry second.
        this.waypointHandler.removeFromDatabase(id);
        waypointCacheHandler.removeFromCache(id);

        player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_DELETED.replace("%name%", id)));
    }
}
