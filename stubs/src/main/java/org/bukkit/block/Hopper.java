// Stand-in for Bukkit 1.8.8's org.bukkit.block.Hopper.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public interface Hopper extends BlockState, InventoryHolder {
}
