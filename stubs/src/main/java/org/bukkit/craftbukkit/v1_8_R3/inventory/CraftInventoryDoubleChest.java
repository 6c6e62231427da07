// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryDoubleChest: the 54 slots
// of two neighbouring chests, the left one's first.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventoryDoubleChest extends CraftInventory {

    private final Inventory left;
    private final Inventory right;

    public CraftInventoryDoubleChest(InventoryHolder holder, Inventory left, Inventory right) {
        super(holder, InventoryType.CHEST, left.getSize() + right.getSize(), "Large chest");
        this.left = left;
        this.right = right;
    }

    @Override
    public ItemStack getItem(int index) {
        return index < left.getSize() ? left.getItem(index) : right.getItem(index - left.getSize());
    }

    @Override
    public void setItem(int index, ItemStack item) {
        if (index < left.getSize()) {
            left.setItem(index, item);
        } else {
            right.setItem(index - left.getSize(), item);
        }
    }
}
