package cc.elrolio.damascus.api.event;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidOuterClass;

/**
 * Read-only view of a CaptureZone message or its builder, holding a zone id string and an optional
 * cuboid area.
 */
public interface CaptureZoneOrBuilder extends
	// @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.event.CaptureZone)
	MessageOrBuilder {

	/**
	 * @return The zoneId.
	 */
	String getZoneId();

	/**
	 * @return The bytes for zoneId.
	 */
	ByteString getZoneIdBytes();

	/**
	 * @return Whether the zoneArea field is set.
	 */
	boolean hasZoneArea();

	/**
	 * @return The zoneArea.
	 */
	CuboidOuterClass.Cuboid getZoneArea();

	/**
	 * Gives the zone area without forcing a build when it is read from a builder.
	 */
	CuboidOuterClass.CuboidOrBuilder getZoneAreaOrBuilder();

}
