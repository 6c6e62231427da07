package cc.elrolio.damascus.bukkit.general.playtime.util;

import cc.elrolio.damascus.bukkit.config.PlaytimeConfig;

import lombok.experimental.UtilityClass;

@UtilityClass
public class PlaytimeFormatter {

    /**
     * Format a playtime message for a player's name and total seconds.
     * @param playerName The player's name
     * @param seconds The long seconds value
     * @return The formatted string
     */
    public static String message(final String playerName, final long seconds) {
        // Placeholders are replaced in order, so %hours% and %minutes% inside a player name would
        // also be substituted.
        return PlaytimeConfig.MESSAGE
                .replace("%player%", playerName)
                .replace("%hours%", hours(seconds))
                .replace("%minutes%", minutes(seconds));
    }

    /**
     * Format the hour part of playtime
     * @param seconds The long seconds value
     * @return The formatted string
     */
    public static String hours(final long seconds) {
        // Hours are not capped at a day, e.g. 90061 seconds gives 25.
        return PlaytimeConfig.FORMAT_HOURS
                .replace("%hours%", Long.toString(seconds / 3600));
    }

    /**
     * Format the minute part of playtime
     * @param seconds The long seconds value
     * @return The formatted string
     */
    public static String minutes(final long seconds) {
        // Only the minutes left after whole hours are shown, e.g. 3725 seconds gives 2; remaining
        // seconds are dropped.
        return PlaytimeConfig.FORMAT_MINUTES
                .replace("%minutes%", Long.toString((seconds % 3600) / 60));
    }
}
