// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.meta.EnchantmentStorageMeta (enchanted books).
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Bukkit also declares hasStoredEnchant, getStoredEnchantLevel and hasConflictingStoredEnchant,
 * absent here.
 */
public interface EnchantmentStorageMeta extends ItemMeta {

    boolean hasStoredEnchants();

    Map<Enchantment, Integer> getStoredEnchants();

    boolean addStoredEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

    boolean removeStoredEnchant(Enchantment ench) throws IllegalArgumentException;

    @Override
    EnchantmentStorageMeta clone();
}
