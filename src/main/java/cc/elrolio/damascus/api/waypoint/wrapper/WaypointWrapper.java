/*
 * Wraps an immutable Waypoint protobuf message and converts its fields to Bukkit and AWT types.
 * The setters never change the held message. Each one copies it into a builder, applies the change
 * and returns a new wrapper marked changed, so callers must keep the returned object. The original
 * wrapper stays untouched and keeps its own changed flag.
 */
package cc.elrolio.damascus.api.waypoint.wrapper;

import cc.elrolio.damascus.api.waypoint.Waypoint;
import cc.elrolio.damascus.utilities.bukkit.location.LocationUtil;

import java.awt.Color;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.bukkit.Location;

@RequiredArgsConstructor
@Getter
public class WaypointWrapper {

    private final Waypoint waypoint;

    @Setter
    @Accessors(chain = true)
    private boolean changed;

    public String getWaypointId() {
        return waypoint.getWaypointId();
    }

    public Location getWaypointLocation() {
        return LocationUtil.toBukkit(waypoint.getWaypointLocation());
    }

    public Color getColor() {
        // The AWT Color constructor throws IllegalArgumentException if any stored component lies
        // outside 0 to 255. For example, a red value of 300 fails here rather than when setColor
        // stores it.
        return new Color(waypoint.getRedValue(), waypoint.getGreenValue(), waypoint.getBlueValue());
    }

    public WaypointWrapper setWaypointLocation(Location location) {
        Waypoint.Builder builder = waypoint.toBuilder();
        builder.setWaypointLocation(LocationUtil.fromBukkit(location));
        return wrapValue(builder);
    }

    public WaypointWrapper setColor(int r, int g, int b) {
        Waypoint.Builder builder = waypoint.toBuilder();
        builder
                .setRedValue(r)
                .setGreenValue(g)
                .setBlueValue(b);

        return wrapValue(builder);
    }

    private WaypointWrapper wrapValue(Waypoint.Builder builder) {
        return new WaypointWrapper(builder.build())
                .setChanged(true);
    }
}
