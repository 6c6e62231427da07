package cc.elrolio.damascus.api.team;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

/**
 * Shared read view of InviteRequest and its Builder, so code can read either one without building
 * first.
 */
public interface InviteRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.team.InviteRequest)
    MessageOrBuilder {

  /**
   * <code>string inviter = 1;</code>
   * @return The inviter.
   */
  String getInviter();
  /**
   * <code>string inviter = 1;</code>
   * @return The bytes for inviter.
   */
  ByteString
      getInviterBytes();

  /**
   * <code>string invited = 2;</code>
   * @return The invited.
   */
  String getInvited();
  /**
   * <code>string invited = 2;</code>
   * @return The bytes for invited.
   */
  ByteString
      getInvitedBytes();

  /**
   * <code>int64 expiresAt = 3;</code>
   * @return The expiresAt.
   */
  long getExpiresAt();
}
