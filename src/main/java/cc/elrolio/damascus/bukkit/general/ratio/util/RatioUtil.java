package cc.elrolio.damascus.bukkit.general.ratio.util;

import cc.elrolio.damascus.bukkit.config.StatisticsConfig;

import java.util.Locale;

import lombok.experimental.UtilityClass;

/**
 * Pure KDR math helpers.
 */
@UtilityClass
public class RatioUtil {

    /**
     * @param kills  the player's kill count
     * @param deaths the player's death count
     * @return the kill/death ratio
     */
    public static double calculate(final int kills, final int deaths) {
        // With no deaths the ratio is the raw kill count, so 5 kills and 0 deaths gives 5.0 and
        // division by zero never happens; 10 kills and 4 deaths gives 2.5.
        return deaths <= 0 ? (double) kills : (double) kills / deaths;
    }

    /**
     * @param kills  the player's kill count
     * @param deaths the player's death count
     * @return a display string respecting the configured KDR decimals
     */
    public static String format(final int kills, final int deaths) {
        // Negative configured decimals are clamped to zero so the format pattern stays valid, for
        // example "%.2f" renders 2.5 as "2.50".
        final int decimals = Math.max(0, StatisticsConfig.KDR_DECIMALS);
        final String pattern = "%." + decimals + "f";
        // Locale.ROOT keeps the decimal separator a dot whatever the server's default locale is.
        return String.format(Locale.ROOT, pattern, calculate(kills, deaths));
    }

}
