package cc.elrolio.damascus.utilities.bukkit.cuboid;

import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;

import lombok.experimental.UtilityClass;

import org.bukkit.Location;

/**
 * Writes a cuboid as its two corners in {@link LocationCodec} form, joined by ";", and reads it
 * back.
 */
@UtilityClass
public class CuboidCodec {

    /**
     * An encoded location must not contain this character, or decode finds more than two parts and
     * returns null.
     */
    private static final String SEPARATOR = ";";

    public static String encode(CuboidWrapper cuboid) {
        // The corners are written as given, not rounded to the box.
        return LocationCodec.encode(cuboid.getLocation1()) + SEPARATOR + LocationCodec.encode(cuboid.getLocation2());
    }

    /**
     * Returns null for null or empty text, text without exactly two corners, or a corner that does
     * not decode.
     */
    public static CuboidWrapper decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return null;
        }

        // split drops trailing empty parts, so "a;" gives one part and decodes to null.
        String[] parts = encoded.split(SEPARATOR);
        if (parts.length != 2) {
            return null;
        }

        Location first = LocationCodec.decode(parts[0]);
        Location second = LocationCodec.decode(parts[1]);
        if (first == null || second == null) {
            return null;
        }

        return new CuboidWrapper(first, second);
    }
}
