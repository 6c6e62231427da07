// Stand-in for Bukkit 1.8.8's org.bukkit.block.Furnace.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public interface Furnace extends BlockState, InventoryHolder {

    short getBurnTime();

    short getCookTime();

    void setCookTime(short cookTime);
}
