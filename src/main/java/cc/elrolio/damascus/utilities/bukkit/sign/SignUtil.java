package cc.elrolio.damascus.utilities.bukkit.sign;

import cc.elrolio.damascus.utilities.bukkit.item.reflect.ReflectionCache;

import java.lang.reflect.Method;

import lombok.experimental.UtilityClass;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Sign editor helpers.
 */
@UtilityClass
public class SignUtil {

    /**
     * Modern overload ({@code sendSignChange(Location, String[], DyeColor, boolean)}).
     */
    private static final Method MODERN_SIGN_CHANGE = ReflectionCache.findMethod(
            Player.class, "sendSignChange",
            Location.class, String[].class, DyeColor.class, boolean.class);

    /**
     * Legacy overload ({@code sendSignChange(Location, String[])}), looked up only when the modern
     * overload is missing.
     */
    private static final Method LEGACY_SIGN_CHANGE = MODERN_SIGN_CHANGE == null
            ? ReflectionCache.findMethod(Player.class, "sendSignChange", Location.class, String[].class)
            : null;

    /**
     * Sends a fake sign update to the player.
     *
     * @param player the player who should see the sign update
     * @param location the location of the sign block
     * @param lines the text lines to show on the sign
     */
    public static void sendSignChange(Player player, Location location, String[] lines) {
        try {
            if (MODERN_SIGN_CHANGE != null) {
                // The modern overload is sent black text with the glowing flag off.
                MODERN_SIGN_CHANGE.invoke(player, location, lines, DyeColor.BLACK, false);
            } else if (LEGACY_SIGN_CHANGE != null) {
                LEGACY_SIGN_CHANGE.invoke(player, location, lines);
            } else {
                throw new NoSuchMethodException("Player.sendSignChange is unavailable");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
