// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.block.CraftCreatureSpawner: a mob spawner's type,
// set on the spawner directly as in 1.8.8.
package org.bukkit.craftbukkit.v1_8_R3.block;

import net.minecraft.server.v1_8_R3.TileEntity;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

/**
 * The spawned type is read and written on the tile entity the world gives for this position, not
 * held in the state.
 */
public class CraftCreatureSpawner extends CraftBlockState implements CreatureSpawner {

    private final TileEntity spawner;

    public CraftCreatureSpawner(Block block) {
        super(block);
        this.spawner = getCraftWorld().getTileEntity(block.getX(), block.getY(), block.getZ());
    }

    @Override
    public EntityType getSpawnedType() {
        return spawner.spawnedType;
    }

    @Override
    public void setSpawnedType(EntityType entityType) {
        if (entityType == null || entityType.getName() == null) {
            throw new IllegalArgumentException("Can't spawn EntityType " + entityType + " from mobspawners!");
        }
        spawner.spawnedType = entityType;
    }

    @Override
    public String getCreatureTypeName() {
        return spawner.spawnedType.getName();
    }
}
