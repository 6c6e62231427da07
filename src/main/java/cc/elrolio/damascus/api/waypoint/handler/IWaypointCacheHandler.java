/*
 * Declares an in-memory store of waypoint wrappers keyed by waypoint id, plus per-player
 * operations to load, send, clear and refresh the waypoints shown to a player through the Apollo
 * player API.
 */
package cc.elrolio.damascus.api.waypoint.handler;

import cc.elrolio.damascus.api.waypoint.wrapper.WaypointWrapper;

import com.lunarclient.apollo.player.ApolloPlayer;

import java.util.Collection;
import java.util.Optional;

import org.bukkit.entity.Player;

public interface IWaypointCacheHandler {

    void addToCache(WaypointWrapper waypointWrapper);

    void removeFromCache(String waypointId);

    Optional<WaypointWrapper> getFromCache(String waypointId);

    Collection<WaypointWrapper> getAllFromCache();

    void loadWaypoints(Player player);

    void sendWaypoint(ApolloPlayer apolloPlayer, WaypointWrapper waypointWrapper);

    void clearWaypoints(Player player);

    void refreshWaypointDisplay(Player player);

}
