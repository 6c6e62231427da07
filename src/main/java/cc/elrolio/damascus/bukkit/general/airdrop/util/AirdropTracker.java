package cc.elrolio.damascus.bukkit.general.airdrop.util;

import cc.elrolio.damascus.bukkit.config.AirdropConfig;

import java.util.List;

import lombok.experimental.UtilityClass;

import org.bukkit.Location;

/**
 * Formatting, distance and compass helpers used to announce and track airdrops.
 *
 */
@UtilityClass
public class AirdropTracker
{
    /**
     * Formats a location with the configured location format.
     *
     * @param location The location to format.
     * @return The formatted block coordinates.
     */
    public static String format(final Location location) //  Start of format declaration.
    {
        // Only %x% and %z% are substituted, so a %y% in the format is left as written. Block
        // coordinates round down: x -0.5 prints as -1.
        return AirdropConfig.LOCATION_FORMAT //  Start from the configured format.
                .replace("%x%", Integer.toString(location.getBlockX())) //  Insert the block x coordinate.
                .replace("%z%", Integer.toString(location.getBlockZ())); //  Insert the block z coordinate.
    } //  End of format declaration.

    /**
     * Returns the horizontal distance in whole blocks between two locations.
     * <p>
     * Height is ignored, so a drop straight above the player reads as 0 blocks away.
     *
     * @param from The location to measure from.
     * @param to   The location to measure to.
     * @return The rounded horizontal distance.
     */
    public static int distance(final Location from, final Location to) //  Start of distance declaration.
    {
        final double dx = to.getX() - from.getX(); //  Difference on the x axis.
        final double dz = to.getZ() - from.getZ(); //  Difference on the z axis.
        // Example: dx 3 and dz 4 give 5; dx 1 and dz 1 give 1.414, which prints as 1.
        return (int) Math.round(Math.sqrt(dx * dx + dz * dz)); //  Round the flat distance to whole blocks.
    } //  End of distance declaration.

    /**
     * Returns the configured compass name of the direction from one location towards another.
     * <p>
     * The names start at south and turn clockwise like a yaw does, 0 facing south and 90 facing
     * west; each name covers an equal slice of the circle centred on it.
     *
     * @param from The location to look from.
     * @param to   The location to look towards.
     * @return The direction name, or an empty string if no names are configured.
     */
    public static String direction(final Location from, final Location to) //  Start of direction declaration.
    {
        final List<String> names = AirdropConfig.DIRECTION_NAMES; //  Resolve the configured names.

        if (names.isEmpty()) //  Abort when no names are configured.
        {
            return ""; //  Return an empty direction.
        } //  End of empty names check.

        // The yaw that faces the target: +z is south (yaw 0) and -x is west (yaw 90).
        double yaw = Math.toDegrees(Math.atan2(-(to.getX() - from.getX()), to.getZ() - from.getZ())); //  Compute the yaw towards the target.
        // atan2 yields -180 to 180 degrees, so a single wrap puts every result in 0 up to 360.
        // Identical x and z give yaw 0, the first name. A target due east (+x) gives yaw 270.
        if (yaw < 0.0D) //  Keep the yaw within 0 to 360 degrees.
        {
            yaw += 360.0D; //  Wrap the negative yaw.
        } //  End of negative yaw check.

        // names.size() is at least 1 here because of the empty check above.
        final double slice = 360.0D / names.size(); //  The arc each direction name covers.
        // The modulo is needed because a yaw near 360 rounds one past the last index. Example with
        // 8 names: slice is 45. Yaw 350 gives floor(372.5 / 45) = 8, and 8 % 8 = 0, the first
        // name. Yaw 270 gives 6.
        final int index = (int) Math.floor((yaw + slice / 2.0D) / slice) % names.size(); //  Centre each slice on its name.
        return names.get(index); //  Return the matching name.
    } //  End of direction declaration.
} //  End of AirdropTracker class declaration.
