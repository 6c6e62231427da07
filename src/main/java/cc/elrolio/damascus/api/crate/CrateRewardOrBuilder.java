package cc.elrolio.damascus.api.crate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;

import java.util.List;

/**
 * Read view shared by CrateReward and its builder; unset scalars return proto3 defaults (empty
 * string, 0, 0.0).
 */
public interface CrateRewardOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.crate.CrateReward)
        MessageOrBuilder {

    /**
     * <code>string reward_id = 1;</code>
     *
     * @return The rewardId.
     */
    String getRewardId();

    /**
     * <code>string reward_id = 1;</code>
     *
     * @return The bytes for rewardId.
     */
    ByteString
    getRewardIdBytes();

    /**
     * <code>string preview_type = 2;</code>
     *
     * @return The previewType.
     */
    String getPreviewType();

    /**
     * <code>string preview_type = 2;</code>
     *
     * @return The bytes for previewType.
     */
    ByteString
    getPreviewTypeBytes();

    /**
     * <code>string preview_item_name = 3;</code>
     *
     * @return The previewItemName.
     */
    String getPreviewItemName();

    /**
     * <code>string preview_item_name = 3;</code>
     *
     * @return The bytes for previewItemName.
     */
    ByteString
    getPreviewItemNameBytes();

    /**
     * <code>repeated string preview_item_lore = 4;</code>
     *
     * @return A list containing the previewItemLore.
     */
    List<String>
    getPreviewItemLoreList();

    /**
     * <code>repeated string preview_item_lore = 4;</code>
     *
     * @return The count of previewItemLore.
     */
    int getPreviewItemLoreCount();

    /**
     * <code>repeated string preview_item_lore = 4;</code>
     *
     * @param index The index of the element to return.
     * @return The previewItemLore at the given index.
     */
    String getPreviewItemLore(int index);

    /**
     * <code>repeated string preview_item_lore = 4;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the previewItemLore at the given index.
     */
    ByteString
    getPreviewItemLoreBytes(int index);

    /**
     * <code>int32 preview_item_amount = 5;</code>
     *
     * @return The previewItemAmount.
     */
    int getPreviewItemAmount();

    /**
     * <code>.cc.elrolio.damascus.api.crate.RewardType reward_type = 6;</code>
     *
     * @return The enum numeric value on the wire for rewardType.
     */
    int getRewardTypeValue();

    /**
     * <code>.cc.elrolio.damascus.api.crate.RewardType reward_type = 6;</code>
     *
     * @return The rewardType.
     */
    RewardType getRewardType();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStack item = 7;</code>
     *
     * @return Whether the item field is set.
     */
    boolean hasItem();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStack item = 7;</code>
     *
     * @return The item.
     */
    Itemstack.ItemStack getItem();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStack item = 7;</code>
     */
    Itemstack.ItemStackOrBuilder getItemOrBuilder();

    /**
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     *
     * @return Whether the commandList field is set.
     */
    boolean hasCommandList();

    /**
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     *
     * @return The commandList.
     */
    CommandList getCommandList();

    /**
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     */
    CommandListOrBuilder getCommandListOrBuilder();

    /**
     * <code>double chance = 9;</code>
     *
     * @return The chance.
     */
    double getChance();

    /**
     * <code>int32 slot = 10;</code>
     *
     * @return The slot.
     */
    int getSlot();

    /**
     * Reports which of item or command_list is set; setting one clears the other, and with neither
     * set it reports the not-set case.
     */
    CrateReward.RewardDataCase getRewardDataCase();
}
