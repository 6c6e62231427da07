// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.block.CraftChest: a chest's live 27 slots, joined
// with a neighbouring chest of the same kind into a double chest.
package org.bukkit.craftbukkit.v1_8_R3.block;

import net.minecraft.server.v1_8_R3.TileEntity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryDoubleChest;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class CraftChest extends CraftBlockState implements Chest {

    private final TileEntity chest;

    public CraftChest(Block block) {
        super(block);
        this.chest = getCraftWorld().getTileEntity(block.getX(), block.getY(), block.getZ());
        if (chest.inventory == null) {
            chest.inventory = new CraftInventory(this, InventoryType.CHEST);
        }
    }

    @Override
    public Inventory getBlockInventory() {
        return chest.inventory;
    }

    /** This chest's slots, or the double chest's when a chest of the same kind is beside it (west or north first). */
    @Override
    public Inventory getInventory() {
        Block block = getBlock();
        Material type = block.getType();
        // Returns at the first matching neighbour, whereas CraftBukkit checks all four sides and
        // wraps the inventory again for each match.
        for (BlockFace face : new BlockFace[]{BlockFace.WEST, BlockFace.EAST, BlockFace.NORTH, BlockFace.SOUTH}) {
            Block other = block.getRelative(face);
            if (other.getType() != type) {
                continue;
            }
            Inventory otherInventory = ((Chest) other.getState()).getBlockInventory();
            boolean otherFirst = face == BlockFace.WEST || face == BlockFace.NORTH;
            return otherFirst
                    ? new CraftInventoryDoubleChest(this, otherInventory, getBlockInventory())
                    : new CraftInventoryDoubleChest(this, getBlockInventory(), otherInventory);
        }
        return getBlockInventory();
    }
}
