package cc.elrolio.damascus.bukkit.general.item;

import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;

import lombok.experimental.UtilityClass;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Reads and writes the plug-in's own string tags on items (voucher ids, spawner types, bottled
 * levels...). Tags are kept in the item's NBT, so they survive renaming and lore changes.
 */
@UtilityClass
public class ItemTagUtil {

    /**
     * Stores {@code value} under {@code key} on the given item, in place. Empty slots and air
     * carry no tags and are left alone.
     */
    public void write(ItemStack item, String key, String value) {
        if (!canHoldTags(item)) {
            return;
        }

        NBT.modify(item, nbt -> {
            nbt.setString(key, value);
        });
    }

    /**
     * @return the value stored under {@code key}, or null when the item is empty or has no such tag.
     */
    public String read(ItemStack item, String key) {
        if (!canHoldTags(item)) {
            return null;
        }

        // hasTag is checked first, so a missing key gives null rather than whatever getString
        // returns for it.
        return NBT.get(item, nbt -> nbt.hasTag(key) ? nbt.getString(key) : null);
    }

    private boolean canHoldTags(ItemStack item) {
        // Null and air items are never written or read.
        return item != null && item.getType() != Material.AIR;
    }
}
