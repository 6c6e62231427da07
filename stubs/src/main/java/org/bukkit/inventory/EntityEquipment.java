// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.EntityEquipment: what a living entity holds and wears.
package org.bukkit.inventory;

import org.bukkit.entity.Entity;

/**
 * Bukkit also has drop-chance getters and setters per slot; this stub has none.
 */
public interface EntityEquipment {

    ItemStack getItemInHand();

    void setItemInHand(ItemStack stack);

    ItemStack getHelmet();

    void setHelmet(ItemStack helmet);

    ItemStack getChestplate();

    void setChestplate(ItemStack chestplate);

    ItemStack getLeggings();

    void setLeggings(ItemStack leggings);

    ItemStack getBoots();

    void setBoots(ItemStack boots);

    ItemStack[] getArmorContents();

    void setArmorContents(ItemStack[] items);

    void clear();

    Entity getHolder();
}
