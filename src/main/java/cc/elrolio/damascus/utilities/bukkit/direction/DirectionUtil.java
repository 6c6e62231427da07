package cc.elrolio.damascus.utilities.bukkit.direction;

import lombok.experimental.UtilityClass;

import org.bukkit.entity.Player;

/**
 * Compass helpers.
 */
@UtilityClass
public class DirectionUtil {

    /**
     * Clockwise from north in 45-degree steps. The index formula relies on this order and on there
     * being exactly eight entries.
     */
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    /**
     * The eight-point compass direction the player faces, e.g. "N" or "SW". A yaw of 0 faces south
     * and 90 faces west, so the yaw is turned by 180 to start the compass at north.
     */
    public static String getCardinalDirection(Player player) {
        double rotation = (player.getLocation().getYaw() - 180.0D) % 360.0D;
        // Java's % keeps the dividend's sign, so a yaw of -90 gives -270 here. Adding 360 makes it
        // 90, which maps to "E".
        if (rotation < 0.0D) {
            rotation += 360.0D;
        }

        // Each direction covers 45 degrees centred on it, so north runs from 337.5 to 22.5.
        int index = (int) Math.floor((rotation + 22.5D) / 45.0D) % DIRECTIONS.length;
        // A rotation of 340 gives floor(362.5 / 45) = 8, which the modulo folds to 0, so "N".
        return DIRECTIONS[index];
    }
}
