/*
 * Handles "waypoints create <name>". It stores a new waypoint at the player's current location
 * under the given name. The steps run in order: both handlers are checked, a name clash is
 * rejected, the waypoint is built, and the wrapper is added to the cache. The player gets a
 * configured message for each outcome.
 */
package cc.elrolio.damascus.bukkit.display.waypoint.command;

import cc.elrolio.damascus.api.waypoint.Waypoint;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.api.waypoint.wrapper.WaypointWrapper;
import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.location.LocationUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class WaypointCreateCommand {

    private final IWaypointHandler waypointHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[WaypointCreateCommand]";

    @SubCommand(label = "create", permission = "damascus.waypoint.create", parent = "waypoints")
    public void executeCreate(final Player player, @Parameter(name = "name") String name) {
        // A null handler or cache handler is logged with this class's prefix and reported to the
        // player. Nothing is created in either case.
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

        // Check if the waypoint already exists.
        final Optional<WaypointWrapper> optional = waypointCacheHandler.getFromCache(name);
        // The name itself is the waypoint id, so a second create with the same name is refused
        // rather than overwriting the existing waypoint.
        if (optional.isPresent()) {
            player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_ALREADY_EXISTS));
            return;
        }

        // The clone gives the builder its own Location, which is then converted by
        // LocationUtil.fromBukkit.
        final Location location = player.getLocation().clone();

        final Waypoint waypoint = Waypoint.newBuilder()
                .setWaypointId(name)
                .setWaypointLocation(LocationUtil.fromBukkit(location))
                .build();

        // The wrapper is flagged as changed before it enters the cache.
        final WaypointWrapper waypointWrapper = new WaypointWrapper(waypoint).setChanged(true);

        waypointCacheHandler.addToCache(waypointWrapper);
        // The "%name%" placeholder in the message is replaced with the name exactly as typed.
        player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_CREATED.replace("%name%", name)));
    }
}
