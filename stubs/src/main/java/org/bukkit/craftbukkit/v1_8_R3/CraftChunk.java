// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.CraftChunk: a 16x16 column of a world.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

import java.util.ArrayList;
import java.util.List;

public class CraftChunk implements Chunk {

    private final CraftWorld world;
    private final int x;
    private final int z;

    public CraftChunk(CraftWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Block getBlock(int x, int y, int z) {
        return world.getBlockAt((this.x << 4) | (x & 0xF), y, (this.z << 4) | (z & 0xF));
    }

    @Override
    public Entity[] getEntities() {
        List<Entity> inChunk = new ArrayList<>();
        for (Entity entity : world.getEntities()) {
            Location location = entity.getLocation();
            if (location.getBlockX() >> 4 == x && location.getBlockZ() >> 4 == z) {
                inChunk.add(entity);
            }
        }
        return inChunk.toArray(new Entity[0]);
    }

    @Override
    public boolean isLoaded() {
        return world.isChunkLoaded(x, z);
    }

    @Override
    public boolean load() {
        return world.loadChunk(x, z);
    }

    @Override
    public boolean unload() {
        return world.unloadChunk(x, z);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CraftChunk other && world.equals(other.world) && x == other.x && z == other.z;
    }

    @Override
    public int hashCode() {
        return (world.hashCode() * 31 + x) * 31 + z;
    }

    @Override
    public String toString() {
        return "CraftChunk{x=" + x + "z=" + z + '}';
    }
}
