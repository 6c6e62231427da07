package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.util;

import org.bukkit.ChatColor;

/**
 * Text helpers for scoreboard team entries.
 */
public class StringUtil {

    /**
     * Team prefixes and suffixes hold at most 16 characters each.
     */
    private static final int MAX_LENGTH = 16;

    /**
     * Splits colour-translated text into a team prefix and, when it is longer than 16 characters,
     * a suffix. A colour code cut between the two moves whole into the suffix, and the suffix
     * starts with the last colours of the prefix so the styling carries over. Text past the suffix's
     * 16 characters is cut off. For example, 20 plain characters give 16 plus 4.
     */
    public static String[] splitStrings(String text) {
        // Null counts as empty text. Codes are translated first, so the 16-character limit counts
        // the translated text.
        String translated = ChatColor.translateAlternateColorCodes('&', text == null ? "" : text);

        if (translated.length() <= MAX_LENGTH) {
            return new String[]{translated};
        }

        String prefix = translated.substring(0, MAX_LENGTH);
        String suffix = translated.substring(MAX_LENGTH);

        // A colour sign as the sixteenth character would leave the prefix ending in half a code.
        if (prefix.charAt(MAX_LENGTH - 1) == ChatColor.COLOR_CHAR) {
            prefix = prefix.substring(0, MAX_LENGTH - 1);
            suffix = ChatColor.COLOR_CHAR + suffix;
        }

        // getLastColors gives the colour and format codes in force at the end of the prefix.
        suffix = ChatColor.getLastColors(prefix) + suffix;

        // The carried colours count toward the suffix's 16 characters.
        if (suffix.length() > MAX_LENGTH) {
            suffix = suffix.substring(0, MAX_LENGTH);
        }

        return new String[]{prefix, suffix};
    }
}
