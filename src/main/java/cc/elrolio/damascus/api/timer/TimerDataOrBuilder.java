package cc.elrolio.damascus.api.timer;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

/**
 * Shared read view of TimerData for both the immutable message and its builder. This is the value
 * type stored in both PlayerTimer maps.
 */
public interface TimerDataOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.timer.TimerData)
        MessageOrBuilder {

    /**
     * <code>string uniqueId = 1;</code>
     * @return The uniqueId.
     */
    String getUniqueId();
    /**
     * <code>string uniqueId = 1;</code>
     * @return The bytes for uniqueId.
     */
    ByteString
            getUniqueIdBytes();

    /**
     * <code>int64 storedMillis = 2;</code>
     * @return The storedMillis.
     */
    long getStoredMillis();
}
