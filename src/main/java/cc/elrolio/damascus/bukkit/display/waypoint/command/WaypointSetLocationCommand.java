/*
 * Handles the "setlocation" subcommand under "waypoints", which moves an existing waypoint to
 * where the calling player stands. It checks that the waypoint handler and its cache handler are
 * both present, then looks the waypoint up by the typed name. It stores the wrapper returned by
 * setWaypointLocation back into the cache. The change is made only in the cache; nothing here
 * writes to the database or redraws waypoints on clients.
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

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class WaypointSetLocationCommand {

    private final IWaypointHandler waypointHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[WaypointSetLocationCommand]";

    @SubCommand(
            label = "setlocation",
            permission = "damascus.waypoint.setlocation",
            parent = "waypoints"
    )
    public void executeSetLocation(Player player, @Parameter(name = "name") String name) {

        // Each wiring check logs an error, tells the player and returns before any lookup, so a
        // missing handler never causes a null dereference further down.
        if (waypointHandler == null) {
            LogUtility.error(logger, "{} IWaypointHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final IWaypointCacheHandler waypointCacheHandler = waypointHandler.getWaypointCacheHandler();
        if (waypointCacheHandler == null) {
            LogUtility.error(logger, "{} IWaypointCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final Optional<WaypointWrapper> optional = waypointCacheHandler.getFromCache(name);
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_NOT_FOUND));
            return;
        }

        final Location location = player.getLocation();
        WaypointWrapper waypoint = optional.get();
        // The wrapper returned here is the one cached and named in the reply, so it must be kept
        // rather than the one from the lookup.
        waypoint = waypoint.setWaypointLocation(location);

        waypointCacheHandler.addToCache(waypoint);
        // The reply uses the stored id rather than the typed name: typing "spawn" can find a
        // waypoint stored as "Spawn", and the message then shows "Spawn".
        player.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_LOCATION_UPDATED.replace("%name%", waypoint.getWaypointId())));
    }
}
