package cc.elrolio.damascus.api.team;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by AllyRequest and its Builder, so code can read either one without building
 * first.
 */
public interface AllyRequestOrBuilder extends // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.team.AllyRequest)
        MessageOrBuilder {

  /**
   * <code>string requestor = 1;</code>
   * @return The requestor.
   */
  String getRequestor();
  /**
   * <code>string requestor = 1;</code>
   * @return The bytes for requestor.
   */
  ByteString
      getRequestorBytes();

  /**
   * <code>int64 expiresAt = 2;</code>
   * @return The expiresAt.
   */
  long getExpiresAt();
}
