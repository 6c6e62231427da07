// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.block.CraftHopper: a hopper's live five slots.
package org.bukkit.craftbukkit.v1_8_R3.block;

import net.minecraft.server.v1_8_R3.TileEntity;

import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class CraftHopper extends CraftBlockState implements Hopper {

    private final TileEntity hopper;

    public CraftHopper(Block block) {
        super(block);
        this.hopper = getCraftWorld().getTileEntity(block.getX(), block.getY(), block.getZ());
        if (hopper.inventory == null) {
            hopper.inventory = new CraftInventory(this, InventoryType.HOPPER);
        }
    }

    @Override
    public Inventory getInventory() {
        return hopper.inventory;
    }
}
