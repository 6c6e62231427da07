// Part of the NBT-API stand-in (relocated de.tr7zw.nbtapi): reads and writes the custom tags of an item stack,
// which the stand-in server keeps in the item's meta as CraftBukkit keeps tags it does not handle itself.
package cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

final class ItemTags {

    private ItemTags() {
    }

    static Map<String, Object> read(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        if (meta == null) {
            throw new IllegalArgumentException("An item of type " + item.getType() + " holds no tags");
        }
        return new HashMap<>(((CraftMetaItem) meta).getUnhandledTags());
    }

    static void write(ItemStack item, Map<String, Object> tags) {
        ItemMeta meta = item.getItemMeta();
        Map<String, Object> unhandledTags = ((CraftMetaItem) meta).getUnhandledTags();
        unhandledTags.clear();
        unhandledTags.putAll(tags);
        item.setItemMeta(meta);
    }
}
