package cc.elrolio.damascus.api.staffmode.restore;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by InventoryRestoreProfile and its builder, produced by the protocol
 * buffer compiler from restore.proto.
 */
public interface InventoryRestoreProfileOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile)
        MessageOrBuilder {

    /**
     *
     *
     * <pre>
     * The unique id associated with the player's inventory restore profile
     * </pre>
     *
     * <code>string unique_id = 1;</code>
     *
     * @return The uniqueId.
     */
    String getUniqueId();

    /**
     *
     *
     * <pre>
     * The unique id associated with the player's inventory restore profile
     * </pre>
     *
     * <code>string unique_id = 1;</code>
     *
     * @return The bytes for uniqueId.
     */
    ByteString
    getUniqueIdBytes();

    /**
     *
     *
     * <pre>
     * The collected inventory restore snapshots
     * </pre>
     *
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restore_snapshots = 2;</code>
     */
    List<InventoryRestoreSnapshot>
    getRestoreSnapshotsList();

    /**
     *
     *
     * <pre>
     * The collected inventory restore snapshots
     * </pre>
     *
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restore_snapshots = 2;</code>
     */
    InventoryRestoreSnapshot getRestoreSnapshots(int index);

    /**
     *
     *
     * <pre>
     * The collected inventory restore snapshots
     * </pre>
     *
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restore_snapshots = 2;</code>
     */
    int getRestoreSnapshotsCount();

    /**
     *
     *
     * <pre>
     * The collected inventory restore snapshots
     * </pre>
     *
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restore_snapshots = 2;</code>
     */
    List<? extends InventoryRestoreSnapshotOrBuilder>
    getRestoreSnapshotsOrBuilderList();

    /**
     *
     *
     * <pre>
     * The collected inventory restore snapshots
     * </pre>
     *
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restore_snapshots = 2;</code>
     */
    InventoryRestoreSnapshotOrBuilder getRestoreSnapshotsOrBuilder(
            int index);
}
