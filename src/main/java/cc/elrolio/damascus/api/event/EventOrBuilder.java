/*
 * Read-only accessors shared by Event and Event.Builder, so callers can read either;
 * getCaptureZoneOrBuilder may return a live nested builder instead of a built zone.
 */
package cc.elrolio.damascus.api.event;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

public interface EventOrBuilder extends
        MessageOrBuilder {
    String getEventId();

    ByteString getEventIdBytes();

    int getEventTypeValue();

    EventType getEventType();

    long getCaptureDuration();

    boolean hasCaptureZone();

    CaptureZone getCaptureZone();

    CaptureZoneOrBuilder getCaptureZoneOrBuilder();
}
