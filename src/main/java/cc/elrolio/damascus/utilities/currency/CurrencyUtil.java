package cc.elrolio.damascus.utilities.currency;

import java.text.DecimalFormat;

import lombok.experimental.UtilityClass;

/**
 * Money display helpers.
 */
@UtilityClass
public class CurrencyUtil {

    /**
     * Formats whole money units with a dollar sign and thousands separators, e.g. 1234567 becomes
     * "$1,234,567" and -50 becomes "-$50".
     */
    public static String formatMoney(long amount) {
        // The sign is added separately so that negatives read "-$50" and not "$-50". Separators
        // follow the default locale.
        DecimalFormat format = new DecimalFormat("#,##0");
        String formatted = format.format(Math.abs(amount));
        return (amount < 0L ? "-$" : "$") + formatted;
    }
}
