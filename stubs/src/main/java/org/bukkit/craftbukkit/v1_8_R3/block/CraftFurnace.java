// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.block.CraftFurnace: a furnace's live slots
// (smelting, fuel, result) and its burn and cook times.
package org.bukkit.craftbukkit.v1_8_R3.block;

import net.minecraft.server.v1_8_R3.TileEntity;

import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/**
 * Slots and times are read and written on the tile entity the world gives for this position, not
 * held in the state.
 */
public class CraftFurnace extends CraftBlockState implements Furnace {

    private final TileEntity furnace;

    public CraftFurnace(Block block) {
        super(block);
        this.furnace = getCraftWorld().getTileEntity(block.getX(), block.getY(), block.getZ());
        if (furnace.inventory == null) {
            furnace.inventory = new CraftInventory(this, InventoryType.FURNACE);
        }
    }

    @Override
    public Inventory getInventory() {
        return furnace.inventory;
    }

    @Override
    public short getBurnTime() {
        return furnace.burnTime;
    }

    @Override
    public short getCookTime() {
        return furnace.cookTime;
    }

    @Override
    public void setCookTime(short cookTime) {
        furnace.cookTime = cookTime;
    }
}
