package cc.elrolio.damascus.utilities.bukkit.item;

import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;

import lombok.experimental.UtilityClass;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Compatibility helpers for setting item unbreakable state across Bukkit API versions.
 */
@UtilityClass
public class ItemUnbreakableUtil {

    /**
     * Sets whether an item is unbreakable.
     *
     * @param itemStack Item to update.
     * @param unbreakable Whether the item should be unbreakable.
     * @return The same item instance for chaining.
     */
    public static ItemStack setUnbreakable(final ItemStack itemStack, final boolean unbreakable) {
        if (itemStack == null) {
            return null;
        }

        try {
            final ItemMeta itemMeta = itemStack.getItemMeta();
            if (itemMeta != null) {
                // On servers without ItemMeta.setUnbreakable, this throws NoSuchMethodError and
                // the NBT path is used instead.
                itemMeta.setUnbreakable(unbreakable);
                itemStack.setItemMeta(itemMeta);
                return itemStack;
            }
        } catch (NoSuchMethodError ignored) {
        }

        // This path is also reached when getItemMeta returns null.
        return setUnbreakableLegacy(itemStack, unbreakable);
    }

    private static ItemStack setUnbreakableLegacy(final ItemStack itemStack, final boolean unbreakable) {
        NBT.modify(itemStack, nbt -> {
            if (unbreakable) {
                nbt.setBoolean("Unbreakable", true);
            } else {
                // Removing the tag leaves a normal item, rather than storing an explicit false.
                nbt.removeKey("Unbreakable");
            }
        });

        // The stack is changed in place, and the same instance is returned for chaining.
        return itemStack;
    }
}
