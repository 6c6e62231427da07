package cc.elrolio.damascus.utilities.duration;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.experimental.UtilityClass;

/**
 * Reads durations written as "1h30m", "90s" or "2500ms" into milliseconds, and formats remaining
 * milliseconds for display.
 */
@UtilityClass
public class DurationUtils {

    /**
     * One amount and its unit; "ms" is listed before "m" so that "2500ms" is not read as minutes.
     */
    private static final Pattern PART = Pattern.compile("(\\d+)(ms|s|m|h|d|w|y)", Pattern.CASE_INSENSITIVE);

    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1L);
    private static final long HOUR = TimeUnit.HOURS.toMillis(1L);

    /**
     * Parses text such as "5m", "1h30m" or "2500ms" into milliseconds.
     *
     * @return the duration in milliseconds, 0 for an empty string, or -1 when the text cannot be
     * read (no unit, an unknown unit or stray characters)
     */
    public static long parse(String input) {
        if (input == null) {
            return -1L;
        }

        // Spaces are removed first, so "1h 30m" parses like "1h30m".
        String text = input.replace(" ", "");
        Matcher matcher = PART.matcher(text);
        long total = 0L;
        int end = 0;
        while (matcher.find()) {
            // Every character must belong to a part; "5x" or "5m!" is rejected as a whole.
            if (matcher.start() != end) {
                return -1L;
            }

            long amount;
            try {
                // The group is always digits, so this fails only for a number too large for a
                // long.
                amount = Long.parseLong(matcher.group(1));
            } catch (NumberFormatException exception) {
                return -1L;
            }

            // Worked example: "1h30m" is 3600000 + 1800000 = 5400000 milliseconds.
            total += amount * unitMillis(matcher.group(2));
            end = matcher.end();
        }

        // Empty text never enters the loop and gives 0. A bare "5" matches nothing, so end stays 0
        // and the result is -1.
        return end == text.length() ? total : -1L;
    }

    private static long unitMillis(String unit) {
        // The pattern ignores case, so "5M" reaches here and is lowered to minutes.
        switch (unit.toLowerCase()) {
            case "ms":
                return 1L;
            case "s":
                return TimeUnit.SECONDS.toMillis(1L);
            case "m":
                return MINUTE;
            case "h":
                return HOUR;
            case "d":
                return TimeUnit.DAYS.toMillis(1L);
            case "w":
                return TimeUnit.DAYS.toMillis(7L);
            // Only "y" reaches here, because the pattern admits no other unit. A year counts as
            // 365 days.
            default:
                return TimeUnit.DAYS.toMillis(365L);
        }
    }

    /**
     * Formats with tenths of a second under a minute, e.g. "4.5s".
     */
    public static String getRemaining(long millis) {
        return getRemaining(millis, true, true);
    }

    /**
     * Formats remaining time for display: under a minute with milliseconds on it is shown in
     * seconds with tenths ("4.5s"; with trail a whole second keeps its ".0", without it "4s"),
     * otherwise as "mm:ss", or "HH:mm:ss" from one hour. Time already passed shows as zero.
     */
    public static String getRemaining(long millis, boolean milliseconds, boolean trail) {
        long duration = Math.max(0L, millis);
        // When milliseconds is false, times under a minute fall through to "mm:ss", e.g. 4500
        // gives "00:04".
        if (milliseconds && duration < MINUTE) {
            DecimalFormat format = new DecimalFormat(trail ? "0.0" : "0.#");
            // Worked example: 4500 gives 4.5 and "4.5s". 4000 gives "4.0s" with trail and "4s"
            // without it.
            return format.format(duration / 1000.0D) + "s";
        }

        long hours = duration / HOUR;
        long minutes = (duration % HOUR) / MINUTE;
        // Leftover milliseconds are dropped, not rounded, so 59999 shows 59 seconds.
        long seconds = (duration % MINUTE) / 1000L;
        if (hours > 0L) {
            // Hours are not capped at 24, e.g. 25 hours shows "25:00:00".
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }

        return String.format("%02d:%02d", minutes, seconds);
    }
}
