// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.BrewerInventory: three bottle slots (0-2) and the ingredient (3).
package org.bukkit.inventory;

import org.bukkit.block.BrewingStand;

public interface BrewerInventory extends Inventory {

    ItemStack getIngredient();

    void setIngredient(ItemStack ingredient);

    @Override
    BrewingStand getHolder();
}
