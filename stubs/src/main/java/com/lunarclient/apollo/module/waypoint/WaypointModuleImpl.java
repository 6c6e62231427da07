// Stand-in for Apollo's com.lunarclient.apollo.module.waypoint.WaypointModuleImpl. Apollo sends the waypoints
// to each player's Lunar Client; this one keeps the waypoints each player's client would show, by name.
package com.lunarclient.apollo.module.waypoint;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.lunarclient.apollo.recipients.Recipients;

public class WaypointModuleImpl extends WaypointModule {
    private final Map<UUID, Map<String, Waypoint>> waypoints = new ConcurrentHashMap<>();

    @Override
    public void displayWaypoint(Recipients recipients, Waypoint waypoint) {
        recipients.forEach(player -> waypoints.computeIfAbsent(player.getUniqueId(), uuid -> new ConcurrentHashMap<>()).put(waypoint.getName(), waypoint));
    }

    @Override
    public void removeWaypoint(Recipients recipients, String waypointName) {
        recipients.forEach(player -> {
            Map<String, Waypoint> shown = waypoints.get(player.getUniqueId());
            if (shown != null) {
                shown.remove(waypointName);
            }
        });
    }

    /** The waypoints the player's client shows. */
    public Collection<Waypoint> getWaypoints(UUID player) {
        Map<String, Waypoint> shown = waypoints.get(player);
        return shown == null ? Collections.emptyList() : List.copyOf(shown.values());
    }
}
