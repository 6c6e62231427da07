// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.block.CraftBrewingStand: a brewing stand's live
// slots and its brewing time.
package org.bukkit.craftbukkit.v1_8_R3.block;

import net.minecraft.server.v1_8_R3.TileEntity;

import org.bukkit.block.Block;
import org.bukkit.block.BrewingStand;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryBrewer;
import org.bukkit.inventory.BrewerInventory;

/**
 * Slots and brewing time are read and written on the tile entity the world gives for this
 * position, not held in the state.
 */
public class CraftBrewingStand extends CraftBlockState implements BrewingStand {

    private final TileEntity brewingStand;

    public CraftBrewingStand(Block block) {
        super(block);
        this.brewingStand = getCraftWorld().getTileEntity(block.getX(), block.getY(), block.getZ());
        if (brewingStand.inventory == null) {
            brewingStand.inventory = new CraftInventoryBrewer(this);
        }
    }

    @Override
    public BrewerInventory getInventory() {
        return (BrewerInventory) brewingStand.inventory;
    }

    @Override
    public int getBrewingTime() {
        return brewingStand.brewTime;
    }

    @Override
    public void setBrewingTime(int brewTime) {
        brewingStand.brewTime = brewTime;
    }
}
