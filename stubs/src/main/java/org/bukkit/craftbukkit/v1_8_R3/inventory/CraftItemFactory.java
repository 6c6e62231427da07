// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory: makes the meta that
// fits a material (skull, potion, enchanted book or plain), converts meta between materials and compares it.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

public final class CraftItemFactory implements ItemFactory {

    private static final CraftItemFactory instance = new CraftItemFactory();

    private CraftItemFactory() {
    }

    public static CraftItemFactory instance() {
        return instance;
    }

    @Override
    public ItemMeta getItemMeta(Material material) {
        if (material == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        return getItemMeta(material, null);
    }

    private CraftMetaItem getItemMeta(Material material, CraftMetaItem meta) {
        return switch (material) {
            case AIR -> null;
            case SKULL_ITEM -> meta instanceof CraftMetaSkull ? meta : new CraftMetaSkull(meta);
            case POTION -> meta instanceof CraftMetaPotion ? meta : new CraftMetaPotion(meta);
            case ENCHANTED_BOOK -> meta instanceof CraftMetaEnchantedBook ? meta : new CraftMetaEnchantedBook(meta);
            // Every material not named above, such as books, leather armour, maps, fireworks and
            // banners, gets plain CraftMetaItem here, while CraftBukkit gives each of those its
            // own kind of meta.
            default -> meta != null && meta.getClass() == CraftMetaItem.class ? meta : new CraftMetaItem(meta);
        };
    }

    @Override
    public boolean isApplicable(ItemMeta meta, Material material) {
        if (meta == null || material == null) {
            return false;
        }
        if (!(meta instanceof CraftMetaItem craftMeta)) {
            throw new IllegalArgumentException("Meta of " + meta.getClass().toString() + " not created by " + CraftItemFactory.class.getName());
        }
        return craftMeta.getClass() == CraftMetaItem.class ? material != Material.AIR : craftMeta.applicableTo(material);
    }

    /** Both empty counts as equal; otherwise same fields. */
    @Override
    public boolean equals(ItemMeta meta1, ItemMeta meta2) {
        if (meta1 == meta2) {
            return true;
        }
        if (meta1 != null && !(meta1 instanceof CraftMetaItem)) {
            throw new IllegalArgumentException("First meta of " + meta1.getClass().getName() + " does not belong to " + CraftItemFactory.class.getName());
        }
        if (meta2 != null && !(meta2 instanceof CraftMetaItem)) {
            throw new IllegalArgumentException("Second meta " + meta2.getClass().getName() + " does not belong to " + CraftItemFactory.class.getName());
        }
        if (meta1 == null) {
            return ((CraftMetaItem) meta2).isEmpty();
        }
        if (meta2 == null) {
            return ((CraftMetaItem) meta1).isEmpty();
        }
        return meta1.equals(meta2);
    }

    @Override
    public ItemMeta asMetaFor(ItemMeta meta, Material material) {
        if (!(meta instanceof CraftMetaItem craftMeta)) {
            throw new IllegalArgumentException("Meta of " + (meta != null ? meta.getClass().toString() : "null") + " not created by " + CraftItemFactory.class.getName());
        }
        return getItemMeta(material, craftMeta);
    }
}
