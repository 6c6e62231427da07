// Stand-in for Bukkit 1.8.8's org.bukkit.block.Chest.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface Chest extends BlockState, InventoryHolder {

    /** This chest block's own 27 slots, even when it is half of a double chest. */
    Inventory getBlockInventory();
}
