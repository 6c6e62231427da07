package cc.elrolio.damascus.api.event;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by CaptureZoneList and its Builder, so code can read capture_zones from
 * either without building a message.
 */
public interface CaptureZoneListOrBuilder extends
	// @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.event.CaptureZoneList)
	MessageOrBuilder {

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	List<CaptureZone> getCaptureZonesList();

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	CaptureZone getCaptureZones(int index);

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	int getCaptureZonesCount();

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	List<? extends CaptureZoneOrBuilder> getCaptureZonesOrBuilderList();

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	CaptureZoneOrBuilder getCaptureZonesOrBuilder(
		int index
	);

}
