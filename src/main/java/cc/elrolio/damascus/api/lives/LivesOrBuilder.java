package cc.elrolio.damascus.api.lives;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by a Lives message and its builder. uniqueId comes either as a String or as its
 * UTF-8 bytes, and livesAmount is a signed 64-bit count.
 */
public interface LivesOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.lives.Lives)
        MessageOrBuilder {

    /**
     * <code>string uniqueId = 1;</code>
     * @return The uniqueId.
     */
    java.lang.String getUniqueId();
    /**
     * <code>string uniqueId = 1;</code>
     * @return The bytes for uniqueId.
     */
    ByteString
            getUniqueIdBytes();

    /**
     * <code>int64 livesAmount = 2;</code>
     * @return The livesAmount.
     */
    long getLivesAmount();
}
