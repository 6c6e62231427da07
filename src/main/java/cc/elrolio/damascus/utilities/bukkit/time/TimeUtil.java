package cc.elrolio.damascus.utilities.bukkit.time;

import lombok.experimental.UtilityClass;

/**
 * Formats lengths of time given in seconds.
 */
@UtilityClass
public class TimeUtil {

    /**
     * Spells out days, hours, minutes and seconds, leaving out zero parts, e.g. 3725 becomes
     * "1 hour 2 minutes 5 seconds" and 0 becomes "0 seconds". A negative value counts as 0.
     */
    public static String formatLongIntoDetailedString(long seconds) {
        long remaining = Math.max(0L, seconds);
        // Worked example: 90061 is 86400 + 3600 + 60 + 1, giving "1 day 1 hour 1 minute 1 second".
        long days = remaining / 86400L;
        long hours = (remaining % 86400L) / 3600L;
        // Taking the remainder by an hour is enough, because whole days are whole hours.
        long minutes = (remaining % 3600L) / 60L;
        long secs = remaining % 60L;

        StringBuilder builder = new StringBuilder();
        append(builder, days, "day");
        append(builder, hours, "hour");
        append(builder, minutes, "minute");
        append(builder, secs, "second");

        // Every part is zero only when the input is 0 or negative.
        return builder.length() == 0 ? "0 seconds" : builder.toString();
    }

    public static String formatIntoDetailedString(int seconds) {
        // The int widens to long, so it takes the same path and gives the same output.
        return formatLongIntoDetailedString(seconds);
    }

    private static void append(StringBuilder builder, long amount, String unit) {
        if (amount <= 0L) {
            return;
        }

        if (builder.length() > 0) {
            builder.append(' ');
        }

        builder.append(amount).append(' ').append(unit);
        // Only exactly 1 is singular, so "1 hour" but "2 hours".
        if (amount != 1L) {
            builder.append('s');
        }
    }

    /**
     * Clock-style countdowns.
     */
    public static class IntegerCountdown {

        /**
         * Seconds as "mm:ss", or "h:mm:ss" from one hour, e.g. 90 becomes "01:30" and 3725
         * becomes "1:02:05". A negative value counts as 0.
         */
        public static String setFormat(int seconds) {
            int remaining = Math.max(0, seconds);
            // Hours are not capped at 24, e.g. 90000 becomes "25:00:00".
            int hours = remaining / 3600;
            int minutes = (remaining % 3600) / 60;
            int secs = remaining % 60;

            if (hours > 0) {
                return String.format("%d:%02d:%02d", hours, minutes, secs);
            }

            return String.format("%02d:%02d", minutes, secs);
        }
    }
}
