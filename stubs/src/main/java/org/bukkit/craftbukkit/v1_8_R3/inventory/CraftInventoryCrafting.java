// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCrafting: a crafting grid
// (3x3 for a workbench, 2x2 for the player's own) in slots 1.., and the result in slot 0.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public class CraftInventoryCrafting extends CraftInventory implements CraftingInventory {

    private Recipe recipe;

    public CraftInventoryCrafting(InventoryHolder holder, InventoryType type) {
        super(holder, type);
    }

    @Override
    public ItemStack getResult() {
        return getItem(0);
    }

    @Override
    public void setResult(ItemStack newResult) {
        setItem(0, newResult);
    }

    @Override
    public Recipe getRecipe() {
        // Holds only what setRecipe stored; CraftBukkit reports the recipe matched to the grid.
        return recipe;
    }

    /** The recipe the grid's contents make, as the server found it. */
    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }
}
