// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.CraftingInventory: a crafting grid (matrix) with a result slot.
package org.bukkit.inventory;

public interface CraftingInventory extends Inventory {

    ItemStack getResult();

    void setResult(ItemStack newResult);

    Recipe getRecipe();
}
