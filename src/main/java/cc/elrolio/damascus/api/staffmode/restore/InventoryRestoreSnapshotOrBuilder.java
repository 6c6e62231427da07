package cc.elrolio.damascus.api.staffmode.restore;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;

/**
 * Read-only view shared by InventoryRestoreSnapshot and its builder. Under proto3, an unset
 * taken_at reads as 0 and an unset unique_id reads as an empty string.
 */
public interface InventoryRestoreSnapshotOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot)
        MessageOrBuilder {

    /**
     *
     *
     * <pre>
     * The unique id associated with the restore profile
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
     * The unique id associated with the restore profile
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
     * The collected contents of the user's inventory
     * </pre>
     *
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     *
     * @return Whether the contents field is set.
     */
    boolean hasContents();

    /**
     *
     *
     * <pre>
     * The collected contents of the user's inventory
     * </pre>
     *
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     *
     * @return The contents.
     */
    Itemstack.ItemStackArray getContents();

    /**
     *
     *
     * <pre>
     * The collected contents of the user's inventory
     * </pre>
     *
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     */
    Itemstack.ItemStackArrayOrBuilder getContentsOrBuilder();

    /**
     *
     *
     * <pre>
     * The collected contents of the user's armor inventory
     * </pre>
     *
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     *
     * @return Whether the armorContents field is set.
     */
    boolean hasArmorContents();

    /**
     *
     *
     * <pre>
     * The collected contents of the user's armor inventory
     * </pre>
     *
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     *
     * @return The armorContents.
     */
    Itemstack.ItemStackArray getArmorContents();

    /**
     *
     *
     * <pre>
     * The collected contents of the user's armor inventory
     * </pre>
     *
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     */
    Itemstack.ItemStackArrayOrBuilder getArmorContentsOrBuilder();

    /**
     *
     *
     * <pre>
     * The time in which the inventory snapshot was taken
     * </pre>
     *
     * <code>int64 taken_at = 4;</code>
     *
     * @return The takenAt.
     */
    long getTakenAt();
}
