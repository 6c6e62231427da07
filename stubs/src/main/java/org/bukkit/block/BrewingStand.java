// Stand-in for Bukkit 1.8.8's org.bukkit.block.BrewingStand.
package org.bukkit.block;

import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.InventoryHolder;

public interface BrewingStand extends BlockState, InventoryHolder {

    int getBrewingTime();

    void setBrewingTime(int brewTime);

    @Override
    BrewerInventory getInventory();
}
