// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.meta.ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable {

    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    boolean hasLore();

    List<String> getLore();

    void setLore(List<String> lore);

    boolean hasEnchants();

    int getEnchantLevel(Enchantment ench);

    Map<Enchantment, Integer> getEnchants();

    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

    boolean removeEnchant(Enchantment ench);

    void addItemFlags(ItemFlag... itemFlags);

    Set<ItemFlag> getItemFlags();

    /** Not in 1.8.8's API (added in 1.11, where 1.8 had it on spigot()); callers reach it first and fall back without it. */
    void setUnbreakable(boolean unbreakable);

    ItemMeta clone();
}
