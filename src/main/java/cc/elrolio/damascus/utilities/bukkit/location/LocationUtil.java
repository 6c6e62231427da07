package cc.elrolio.damascus.utilities.bukkit.location;

import lombok.experimental.UtilityClass;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Converts between Bukkit locations and the stored Location message, and finds safe spots.
 */
@UtilityClass
public class LocationUtil {

    /**
     * The world is looked up by its stored name; a world that is not loaded gives a location with
     * no world.
     */
    public static Location toBukkit(LocationOuterClass.Location location) {
        // A world that is not loaded at this moment gives null here, even if it exists on disk.
        World world = Bukkit.getWorld(location.getWorld());

        return new Location(world, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    /**
     * Stores the world by name, with the exact coordinates, yaw and pitch.
     */
    public static LocationOuterClass.Location fromBukkit(Location location) {
        LocationOuterClass.Location.Builder builder = LocationOuterClass.Location.newBuilder()
                .setX(location.getX())
                .setY(location.getY())
                .setZ(location.getZ())
                .setYaw(location.getYaw())
                .setPitch(location.getPitch());

        // A location without a world leaves the world field unset instead of failing.
        if (location.getWorld() != null) {
            builder.setWorld(location.getWorld().getName());
        }

        return builder.build();
    }

    /**
     * Scans the column from the top of the world down to just above the given location and returns
     * the first spot with solid ground under it and two free blocks for the body, centred on the
     * block and keeping the yaw and pitch. Returns null when the column has no such spot above the
     * location.
     */
    public static Location getHighestSafe(Location location) {
        World world = location.getWorld();
        if (world == null) {
            return null;
        }

        int x = location.getBlockX();
        int z = location.getBlockZ();
        // Starting two below the max height keeps the head block (y + 1) inside the world, e.g.
        // max height 256 starts at 254 with the head at 255. The loop stops above the location's
        // own block row.
        for (int y = world.getMaxHeight() - 2; y > location.getBlockY(); y--) {
            // The block under the feet must be solid; air, plants and liquids underfoot are
            // skipped.
            Block ground = world.getBlockAt(x, y - 1, z);
            if (!ground.getType().isSolid()) {
                continue;
            }

            if (isFree(world.getBlockAt(x, y, z)) && isFree(world.getBlockAt(x, y + 1, z))) {
                // Adding 0.5 puts the player in the middle of the block rather than on its corner.
                return new Location(world, x + 0.5D, y, z + 0.5D, location.getYaw(), location.getPitch());
            }
        }

        return null;
    }

    /**
     * Liquids count as occupied, so spots in water or lava are never chosen.
     */
    private static boolean isFree(Block block) {
        return !block.getType().isSolid() && !block.isLiquid();
    }
}
