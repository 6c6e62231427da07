package cc.elrolio.damascus.api.reclaim;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by the Reclaim message and its builder: an id, a rank, a list of commands,
 * and a list of users who have already reclaimed.
 */
public interface ReclaimOrBuilder extends
    // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.reclaim.Reclaim)
    MessageOrBuilder {

    /**
     * <code>string reclaim_id = 1;</code>
     * @return The reclaimId.
     */
    String getReclaimId();
    /**
     * <code>string reclaim_id = 1;</code>
     * @return The bytes for reclaimId.
     */
    ByteString
        getReclaimIdBytes();

    /**
     * <code>string reclaim_rank = 2;</code>
     * @return The reclaimRank.
     */
    String getReclaimRank();
    /**
     * <code>string reclaim_rank = 2;</code>
     * @return The bytes for reclaimRank.
     */
    ByteString
        getReclaimRankBytes();

    /**
     * <code>repeated string reclaim_commands = 3;</code>
     * @return A list containing the reclaimCommands.
     */
    List<String>
        getReclaimCommandsList();
    /**
     * <code>repeated string reclaim_commands = 3;</code>
     * @return The count of reclaimCommands.
     */
    int getReclaimCommandsCount();
    /**
     * <code>repeated string reclaim_commands = 3;</code>
     * @param index The index of the element to return.
     * @return The reclaimCommands at the given index.
     */
    String getReclaimCommands(int index);
    /**
     * <code>repeated string reclaim_commands = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the reclaimCommands at the given index.
     */
    ByteString
        getReclaimCommandsBytes(int index);

    /**
     * <code>repeated string reclaimed_users = 4;</code>
     * @return A list containing the reclaimedUsers.
     */
    List<String>
        getReclaimedUsersList();
    /**
     * <code>repeated string reclaimed_users = 4;</code>
     * @return The count of reclaimedUsers.
     */
    int getReclaimedUsersCount();
    /**
     * <code>repeated string reclaimed_users = 4;</code>
     * @param index The index of the element to return.
     * @return The reclaimedUsers at the given index.
     */
    String getReclaimedUsers(int index);
    /**
     * <code>repeated string reclaimed_users = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the reclaimedUsers at the given index.
     */
    ByteString
        getReclaimedUsersBytes(int index);
}
