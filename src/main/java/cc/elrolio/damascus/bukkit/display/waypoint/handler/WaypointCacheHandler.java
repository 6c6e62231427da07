/*
 * Keeps waypoints in memory under case-insensitive ids and draws them on players' Lunar Client
 * screens through Apollo's waypoint module. Commands and the loader fill the map. loadWaypoints
 * sends every cached waypoint to one player, and clearWaypoints removes them by id.
 * refreshWaypointDisplay does a clear followed by a load. The Apollo player manager and waypoint
 * module are fetched when the object is built, so Apollo must already be running by then.
 */
package cc.elrolio.damascus.bukkit.display.waypoint.handler;

import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.wrapper.WaypointWrapper;

import com.lunarclient.apollo.Apollo;
import com.lunarclient.apollo.common.location.ApolloBlockLocation;
import com.lunarclient.apollo.module.waypoint.Waypoint;
import com.lunarclient.apollo.module.waypoint.WaypointModule;
import com.lunarclient.apollo.player.ApolloPlayer;
import com.lunarclient.apollo.player.ApolloPlayerManager;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class WaypointCacheHandler implements IWaypointCacheHandler {

    // Keys are stored upper-cased so lookups ignore case
    private final Map<String, WaypointWrapper> map = new ConcurrentHashMap<>();
    private final ApolloPlayerManager apolloPlayerManager = Apollo.getPlayerManager();
    private final WaypointModule waypointModule = Apollo.getModuleManager()
            .getModule(WaypointModule.class);


    @Override
    public void addToCache(final WaypointWrapper waypointWrapper) {
        // Locale.ROOT keeps upper-casing independent of the server's default locale; otherwise,
        // under a Turkish locale, "i" becomes a dotted capital. Ids that differ only in case, such
        // as "Spawn" and "SPAWN", share one key, and the later put replaces the earlier.
        map.put(waypointWrapper.getWaypointId().toUpperCase(Locale.ROOT), waypointWrapper);
    }

    @Override
    public void removeFromCache(final String waypointId) {
        map.remove(waypointId.toUpperCase(Locale.ROOT));
    }

    @Override
    public Optional<WaypointWrapper> getFromCache(final String waypointId) {
        // A missing key gives an empty Optional, while a null id throws at toUpperCase.
        return Optional.ofNullable(map.get(waypointId.toUpperCase(Locale.ROOT)));
    }

    @Override
    public Collection<WaypointWrapper> getAllFromCache() {
        // Returns the map's live values view, not a copy, so later cache changes show through it
        // and iteration does not fail if entries change meanwhile.
        return map.values();
    }


    @Override
    public void loadWaypoints(final Player player) {
        // Players with no Apollo connection are skipped silently.
        final Optional<ApolloPlayer> optional = apolloPlayerManager.getPlayer(player.getUniqueId());
        if (!optional.isPresent()) {
            return;
        }

        final ApolloPlayer apolloPlayer = optional.get();
        for (WaypointWrapper waypoint : getAllFromCache()) {
            sendWaypoint(apolloPlayer, waypoint);
        }
    }

    @Override
    public void sendWaypoint(final ApolloPlayer apolloPlayer, final WaypointWrapper waypoint) {
        final Location location = waypoint.getWaypointLocation();

        // Coordinates are floored to whole blocks, so an x of -0.5 is sent as -1 and 10.9 as 10.
        // The waypoint id doubles as the display name, which is what clearWaypoints removes by.
        waypointModule.displayWaypoint(apolloPlayer, Waypoint.builder()
                .name(waypoint.getWaypointId())
                .location(
                        ApolloBlockLocation.builder()
                                .x(location.getBlockX())
                                .y(location.getBlockY())
                                .z(location.getBlockZ())
                                .world(location.getWorld().getName())
                                .build()
                )
                .color(waypoint.getColor())
                .build()
        );
    }

    @Override
    public void clearWaypoints(final Player player) {
        final Optional<ApolloPlayer> optional = Apollo.getPlayerManager().getPlayer(player.getUniqueId());
        if (!optional.isPresent()) {
            return;
        }

        final ApolloPlayer apolloPlayer = optional.get();
        for (WaypointWrapper waypoint : getAllFromCache()) {
            waypointModule.removeWaypoint(apolloPlayer, waypoint.getWaypointId());
        }
    }

    @Override
    public void refreshWaypointDisplay(final Player player) {
        // Clearing must come first; loading first would send the markers and then immediately
        // remove them again.
        clearWaypoints(player);
        loadWaypoints(player);
    }
}
