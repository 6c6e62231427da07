package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.util;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Helpers for telling player ids from player names in command arguments.
 *
 */
public final class UUIDUtil {

    private UUIDUtil() {
    }

    /**
     * Checks whether a string is a UUID in its dashed form.
     *
     * @param string The string to check.
     * @return Whether the string is a UUID.
     */
    private static boolean isUUID(String string) {
        try {
            // UUID.fromString also accepts shortened groups, such as "1-1-1-1-1", so such names
            // are looked up as ids.
            UUID.fromString(string);
            return true;
        } catch (IllegalArgumentException exception) {
            return false;
        }
    }

    /**
     * Looks up an online player by UUID when the string is one, otherwise by name.
     *
     * @param string The UUID or name of the player.
     * @return The online player, or null when none matches.
     */
    public static Player getPlayer(String string) {
        if (isUUID(string)) {
            // A string in UUID form matches only by id, never as a name; an offline player gives
            // null.
            return Bukkit.getPlayer(UUID.fromString(string));
        }

        // Bukkit.getPlayer with a name matches an online player by name prefix, not only exactly.
        return Bukkit.getPlayer(string);
    }

}
