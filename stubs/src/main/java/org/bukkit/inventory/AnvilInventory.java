// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.AnvilInventory.
package org.bukkit.inventory;

public interface AnvilInventory extends Inventory {
}
