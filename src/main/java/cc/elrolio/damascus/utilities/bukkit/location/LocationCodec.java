package cc.elrolio.damascus.utilities.bukkit.location;

import lombok.experimental.UtilityClass;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * Writes a location as one line of text, "world,x,y,z,yaw,pitch", for records and messages, and
 * reads it back.
 */
@UtilityClass
public class LocationCodec {

    private static final String SEPARATOR = ",";

    /**
     * A location with no world is written with an empty world name, which decode refuses.
     */
    public static String encode(Location location) {
        String world = location.getWorld() == null ? "" : location.getWorld().getName();

        // Uses the Double and Float string forms, e.g. "world,10.5,64.0,-3.25,90.0,0.0".
        // parseDouble and parseFloat read that form back, exponents such as 1.0E7 included.
        return world + SEPARATOR + location.getX() + SEPARATOR + location.getY() + SEPARATOR + location.getZ()
                + SEPARATOR + location.getYaw() + SEPARATOR + location.getPitch();
    }

    /**
     * Returns null for null or empty text, text that is not six comma-separated parts with numbers
     * after the world, and a world that is not loaded.
     */
    public static Location decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return null;
        }

        // split drops trailing empty parts, so "world,1,2,3,4," has five parts and is refused. A
        // world name containing a comma also changes the count.
        String[] parts = encoded.split(SEPARATOR);
        if (parts.length != 6) {
            return null;
        }

        World world = Bukkit.getWorld(parts[0]);
        if (world == null) {
            return null;
        }

        try {
            return new Location(world,
                    Double.parseDouble(parts[1]),
                    Double.parseDouble(parts[2]),
                    Double.parseDouble(parts[3]),
                    Float.parseFloat(parts[4]),
                    Float.parseFloat(parts[5]));
        } catch (NumberFormatException exception) {
            return null;
        }
    }
}
