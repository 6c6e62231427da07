package cc.elrolio.damascus.utilities.bukkit.item;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.text.WordUtils;

import java.util.Map;

import lombok.experimental.UtilityClass;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Item helpers.
 */
@UtilityClass
public class ItemUtil {

    /**
     * Adds the item to the player's inventory; whatever does not fit is dropped at their feet.
     */
    public static void giveItem(Player player, ItemStack itemStack) {
        // A null item is ignored, so an empty slot can be passed straight through.
        if (itemStack == null) {
            return;
        }

        // Bukkit returns only what did not fit, keyed by its position in the arguments. The map is
        // empty when everything fit.
        Map<Integer, ItemStack> leftover = player.getInventory().addItem(itemStack);
        for (ItemStack rest : leftover.values()) {
            // Each leftover lands near the player's position with a small random offset.
            player.getWorld().dropItemNaturally(player.getLocation(), rest);
        }
    }

    /**
     * The display name when the item has one, otherwise its material in words, e.g. "Red Wool"
     * for red wool on any server version.
     */
    public static String getName(ItemStack itemStack) {
        if (itemStack.hasItemMeta()) {
            ItemMeta meta = itemStack.getItemMeta();
            if (meta.hasDisplayName()) {
                return meta.getDisplayName();
            }
        }

        // Underscores become spaces and capitalizeFully lowercases the rest, so RED_WOOL gives
        // "Red Wool".
        return WordUtils.capitalizeFully(XMaterial.matchXMaterial(itemStack).name().replace("_", " "));
    }

    /**
     * A new array of copies; empty slots stay null.
     */
    public static ItemStack[] cloneArray(ItemStack[] itemStacks) {
        // Same length as the input, so each copy keeps its slot index.
        ItemStack[] copy = new ItemStack[itemStacks.length];
        for (int index = 0; index < itemStacks.length; index++) {
            copy[index] = itemStacks[index] == null ? null : itemStacks[index].clone();
        }

        return copy;
    }
}
