package cc.elrolio.damascus.utilities.bukkit.cuboid;

import cc.elrolio.damascus.utilities.bukkit.location.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * A box of blocks between two corners in one world, over a stored Cuboid. Bounds are block
 * coordinates and inclusive on every side; the world is the first corner's.
 */
public class CuboidWrapper {

    @Getter
    private final CuboidOuterClass.Cuboid cuboid;

    /**
     * Only the name is kept and the world is looked up on each use, so the box outlives the world
     * being unloaded and loaded again.
     */
    private final String worldName;
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    public CuboidWrapper(CuboidOuterClass.Cuboid cuboid) {
        this.cuboid = cuboid;
        this.worldName = cuboid.getFirstLocation().getWorld();

        // floor, not a cast, so -0.5 lands in block -1 rather than 0.
        int firstX = floor(cuboid.getFirstLocation().getX());
        int firstY = floor(cuboid.getFirstLocation().getY());
        int firstZ = floor(cuboid.getFirstLocation().getZ());
        int secondX = floor(cuboid.getSecondLocation().getX());
        int secondY = floor(cuboid.getSecondLocation().getY());
        int secondZ = floor(cuboid.getSecondLocation().getZ());

        // The corners may come in any order; only min and max are used from here on.
        this.minX = Math.min(firstX, secondX);
        this.minY = Math.min(firstY, secondY);
        this.minZ = Math.min(firstZ, secondZ);
        this.maxX = Math.max(firstX, secondX);
        this.maxY = Math.max(firstY, secondY);
        this.maxZ = Math.max(firstZ, secondZ);
    }

    public CuboidWrapper(Location firstLocation, Location secondLocation) {
        this(CuboidOuterClass.Cuboid.newBuilder()
                .setFirstLocation(LocationUtil.fromBukkit(firstLocation))
                .setSecondLocation(LocationUtil.fromBukkit(secondLocation))
                .build());
    }

    /**
     * A box between two block corners in the given world.
     */
    public CuboidWrapper(World world, int x1, int y1, int z1, int x2, int y2, int z2) {
        this(new Location(world, x1, y1, z1), new Location(world, x2, y2, z2));
    }

    private static int floor(double value) {
        return (int) Math.floor(value);
    }

    /**
     * Null when the world is not loaded.
     */
    public World getWorld() {
        // Every getter that builds a Location or Block passes through this, so they all follow
        // whether the world is loaded.
        return Bukkit.getWorld(this.worldName);
    }

    /**
     * The first corner as it was given, not rounded to the box.
     */
    public Location getLocation1() {
        return LocationUtil.toBukkit(this.cuboid.getFirstLocation());
    }

    public Location getLocation2() {
        return LocationUtil.toBukkit(this.cuboid.getSecondLocation());
    }

    public int getLowerY() {
        return this.minY;
    }

    public int getUpperY() {
        return this.maxY;
    }

    /**
     * The number of columns the box covers, X by Z; height does not count.
     */
    public int getArea() {
        // Blocks 0 to 9 on X and 0 to 4 on Z give 10 × 5 = 50.
        return (this.maxX - this.minX + 1) * (this.maxZ - this.minZ + 1);
    }

    /**
     * The lower corner: lowest X, Y and Z.
     */
    public Location getNorthEast() {
        return new Location(this.getWorld(), this.minX, this.minY, this.minZ);
    }

    /**
     * The upper corner: highest X, Y and Z.
     */
    public Location getSouthWest() {
        return new Location(this.getWorld(), this.maxX, this.maxY, this.maxZ);
    }

    /**
     * Highest X with lowest Z, at the lowest Y.
     */
    public Location getNorthWest() {
        return new Location(this.getWorld(), this.maxX, this.minY, this.minZ);
    }

    /**
     * Lowest X with highest Z, at the lowest Y.
     */
    public Location getSouthEast() {
        return new Location(this.getWorld(), this.minX, this.minY, this.maxZ);
    }

    /**
     * The middle of the box, e.g. blocks 0 to 9 on X give 5.0.
     */
    public Location getCenter() {
        return new Location(this.getWorld(),
                this.minX + (this.maxX - this.minX + 1) / 2.0D,
                this.minY + (this.maxY - this.minY + 1) / 2.0D,
                this.minZ + (this.maxZ - this.minZ + 1) / 2.0D);
    }

    /**
     * Block coordinates only; the world is not checked.
     */
    public boolean contains(int x, int y, int z) {
        return x >= this.minX && x <= this.maxX
                && y >= this.minY && y <= this.maxY
                && z >= this.minZ && z <= this.maxZ;
    }

    /**
     * True when the location is in this box's world and its block lies inside the box.
     */
    public boolean contains(Location location) {
        if (location == null || location.getWorld() == null || !location.getWorld().getName().equals(this.worldName)) {
            return false;
        }

        // Block coordinates are floored, so 2.7 counts as block 2.
        return this.contains(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public boolean contains(Block block) {
        return block != null && this.contains(block.getLocation());
    }

    /**
     * Every block of the box, bottom layer first.
     */
    public List<Block> getBlocks() {
        // Y is the outer loop, then X, then Z. An empty list means the world is not loaded.
        List<Block> blocks = new ArrayList<>();
        World world = this.getWorld();
        if (world == null) {
            return blocks;
        }

        for (int y = this.minY; y <= this.maxY; y++) {
            for (int x = this.minX; x <= this.maxX; x++) {
                for (int z = this.minZ; z <= this.maxZ; z++) {
                    blocks.add(world.getBlockAt(x, y, z));
                }
            }
        }

        return blocks;
    }

    /**
     * The blocks of one layer of the box at height y; empty when y is outside the box.
     */
    public List<Block> getBlocks(int y) {
        List<Block> blocks = new ArrayList<>();
        World world = this.getWorld();
        if (world == null || y < this.minY || y > this.maxY) {
            return blocks;
        }

        for (int x = this.minX; x <= this.maxX; x++) {
            for (int z = this.minZ; z <= this.maxZ; z++) {
                blocks.add(world.getBlockAt(x, y, z));
            }
        }

        return blocks;
    }

    /**
     * The blocks of the four outer sides between minY and maxY, both inclusive and kept within the
     * box's own height.
     */
    public List<Block> getWalls(int minY, int maxY) {
        List<Block> blocks = new ArrayList<>();
        World world = this.getWorld();
        if (world == null) {
            return blocks;
        }

        // Heights outside the box are clamped to it; a range that misses the box leaves lowY above
        // highY and returns nothing.
        int lowY = Math.max(minY, this.minY);
        int highY = Math.min(maxY, this.maxY);
        for (int y = lowY; y <= highY; y++) {
            for (int x = this.minX; x <= this.maxX; x++) {
                blocks.add(world.getBlockAt(x, y, this.minZ));
                // A box one block deep on Z would otherwise add the same row twice.
                if (this.maxZ != this.minZ) {
                    blocks.add(world.getBlockAt(x, y, this.maxZ));
                }
            }

            // Corners are already in from the X rows above.
            for (int z = this.minZ + 1; z < this.maxZ; z++) {
                blocks.add(world.getBlockAt(this.minX, y, z));
                // A box one block wide on X would otherwise add the same column twice.
                if (this.maxX != this.minX) {
                    blocks.add(world.getBlockAt(this.maxX, y, z));
                }
            }
        }

        return blocks;
    }
}
