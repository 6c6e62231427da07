package cc.elrolio.damascus.api.kit;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;

import java.util.List;
import java.util.Map;

/**
 * Read accessors shared by the generated Kit message and its builder.
 */
public interface KitOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.kit.Kit)
        MessageOrBuilder {

    /**
     * <code>string kit_name = 1;</code>
     * @return The kitName.
     */
    java.lang.String getKitName();
    /**
     * <code>string kit_name = 1;</code>
     * @return The bytes for kitName.
     */
    ByteString
    getKitNameBytes();

    /**
     * <code>string kit_display_name = 2;</code>
     * @return The kitDisplayName.
     */
    java.lang.String getKitDisplayName();
    /**
     * <code>string kit_display_name = 2;</code>
     * @return The bytes for kitDisplayName.
     */
    ByteString
    getKitDisplayNameBytes();

    /**
     * <code>repeated string kit_lore = 3;</code>
     * @return A list containing the kitLore.
     */
    List<java.lang.String>
    getKitLoreList();
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @return The count of kitLore.
     */
    int getKitLoreCount();
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @param index The index of the element to return.
     * @return The kitLore at the given index.
     */
    java.lang.String getKitLore(int index);
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the kitLore at the given index.
     */
    ByteString
    getKitLoreBytes(int index);

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     * @return Whether the kitContents field is set.
     */
    boolean hasKitContents();
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     * @return The kitContents.
     */
    Itemstack.ItemStackArray getKitContents();
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     */
    Itemstack.ItemStackArrayOrBuilder getKitContentsOrBuilder();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     * @return Whether the kitArmorContents field is set.
     */
    boolean hasKitArmorContents();
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     * @return The kitArmorContents.
     */
    Itemstack.ItemStackArray getKitArmorContents();
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     */
    Itemstack.ItemStackArrayOrBuilder getKitArmorContentsOrBuilder();

    /**
     * <code>string kit_icon = 6;</code>
     * @return The kitIcon.
     */
    java.lang.String getKitIcon();
    /**
     * <code>string kit_icon = 6;</code>
     * @return The bytes for kitIcon.
     */
    ByteString
    getKitIconBytes();

    /**
     * <code>bool kit_enabled = 7;</code>
     * @return The kitEnabled.
     */
    boolean getKitEnabled();

    /**
     * <code>int64 kit_cooldown_duration = 8;</code>
     * @return The kitCooldownDuration.
     */
    long getKitCooldownDuration();

    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    int getKitCooldownsCount();
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    boolean containsKitCooldowns(
            java.lang.String key);
    /**
     * Use {@link #getKitCooldownsMap()} instead.
     */
    @Deprecated
    Map<java.lang.String, java.lang.Long>
    getKitCooldowns();
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    Map<java.lang.String, java.lang.Long>
    getKitCooldownsMap();
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    long getKitCooldownsOrDefault(
            java.lang.String key,
            long defaultValue);
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    long getKitCooldownsOrThrow(
            java.lang.String key);
}
