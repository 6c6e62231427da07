// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaEnchantedBook: the enchantments
// an enchanted book stores.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CraftMetaEnchantedBook extends CraftMetaItem implements EnchantmentStorageMeta {

    private Map<Enchantment, Integer> enchantments;

    CraftMetaEnchantedBook(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaEnchantedBook book && book.hasStoredEnchants()) {
            this.enchantments = new LinkedHashMap<>(book.enchantments);
        }
    }

    @Override
    boolean applicableTo(Material type) {
        return type == Material.ENCHANTED_BOOK;
    }

    @Override
    boolean isEmpty() {
        return super.isEmpty() && !hasStoredEnchants();
    }

    @Override
    public boolean hasStoredEnchants() {
        return enchantments != null && !enchantments.isEmpty();
    }

    @Override
    public Map<Enchantment, Integer> getStoredEnchants() {
        // A mutable copy here; CraftBukkit returns an immutable map.
        return hasStoredEnchants() ? new LinkedHashMap<>(enchantments) : Collections.emptyMap();
    }

    @Override
    public boolean addStoredEnchant(Enchantment ench, int level, boolean ignoreRestrictions) {
        if (enchantments == null) {
            enchantments = new LinkedHashMap<>(4);
        }
        if (ignoreRestrictions || level >= ench.getStartLevel() && level <= ench.getMaxLevel()) {
            Integer old = enchantments.put(ench, level);
            return old == null || old != level;
        }
        return false;
    }

    @Override
    public boolean removeStoredEnchant(Enchantment ench) {
        return hasStoredEnchants() && enchantments.remove(ench) != null;
    }

    @Override
    public CraftMetaEnchantedBook clone() {
        CraftMetaEnchantedBook clone = (CraftMetaEnchantedBook) super.clone();
        if (hasStoredEnchants()) {
            clone.enchantments = new LinkedHashMap<>(enchantments);
        }
        return clone;
    }

    @Override
    boolean equalsCommon(CraftMetaItem meta) {
        if (!super.equalsCommon(meta)) {
            return false;
        }
        if (meta instanceof CraftMetaEnchantedBook that) {
            return hasStoredEnchants() ? that.hasStoredEnchants() && enchantments.equals(that.enchantments) : !that.hasStoredEnchants();
        }
        return true;
    }

    @Override
    boolean notUncommon(CraftMetaItem meta) {
        return meta instanceof CraftMetaEnchantedBook || !hasStoredEnchants();
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 61 + (hasStoredEnchants() ? enchantments.hashCode() : 0);
    }
}
