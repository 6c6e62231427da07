package cc.elrolio.damascus.api.waypoint;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

/**
 * Read-only view shared by Waypoint and its Builder, so code can take either. Getters never return
 * null: unset fields read as empty, zero or the default Location, and hasWaypointLocation is the
 * only presence check.
 */
public interface WaypointOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.waypoint.Waypoint)
        MessageOrBuilder {

    /**
     * <code>string waypoint_id = 1;</code>
     * @return The waypointId.
     */
    String getWaypointId();
    /**
     * <code>string waypoint_id = 1;</code>
     * @return The bytes for waypointId.
     */
    ByteString
            getWaypointIdBytes();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
     * @return Whether the waypointLocation field is set.
     */
    boolean hasWaypointLocation();
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
     * @return The waypointLocation.
     */
    LocationOuterClass.Location getWaypointLocation();
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
     */
    LocationOuterClass.LocationOrBuilder
            getWaypointLocationOrBuilder();

    /**
     * <code>int32 red_value = 3;</code>
     * @return The redValue.
     */
    int getRedValue();

    /**
     * <code>int32 green_value = 4;</code>
     * @return The greenValue.
     */
    int getGreenValue();

    /**
     * <code>int32 blue_value = 5;</code>
     * @return The blueValue.
     */
    int getBlueValue();
}
