// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.PlayerInventory: 36 storage slots (0-8 the hotbar) and
// 4 armour slots (36 boots .. 39 helmet).
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {

    ItemStack[] getArmorContents();

    ItemStack getHelmet();

    ItemStack getChestplate();

    ItemStack getLeggings();

    ItemStack getBoots();

    void setArmorContents(ItemStack[] items);

    void setHelmet(ItemStack helmet);

    void setChestplate(ItemStack chestplate);

    void setLeggings(ItemStack leggings);

    void setBoots(ItemStack boots);

    ItemStack getItemInHand();

    void setItemInHand(ItemStack stack);

    @Override
    HumanEntity getHolder();
}
