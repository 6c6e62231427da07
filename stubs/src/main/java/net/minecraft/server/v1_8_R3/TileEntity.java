// Stand-in for Minecraft 1.8.8's tile entities (net.minecraft.server.v1_8_R3.TileEntityChest, TileEntitySign,
// TileEntityMobSpawner, TileEntityFurnace, TileEntityHopper, TileEntityBrewingStand): what a block keeps beside its
// type and data (its inventory, sign lines, spawner type, furnace and brewing times), live for as long as the block
// keeps its type.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;

public class TileEntity {

    public Inventory inventory;
    public final String[] lines = {"", "", "", ""};
    public EntityType spawnedType = EntityType.PIG;
    public short burnTime;
    public short cookTime;
    public int brewTime;
}
