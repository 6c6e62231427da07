// Stand-in for PlaceholderAPI's me.clip.placeholderapi.PlaceholderAPI: the registered expansions, kept in a map
// by identifier, and the replacement of %identifier_params% placeholders in a text through them.
package me.clip.placeholderapi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("[%]([^%]+)[%]");
    private static final Map<String, PlaceholderExpansion> EXPANSIONS = new ConcurrentHashMap<>();

    private PlaceholderAPI() {
    }

    /**
     * An expansion already registered under the same identifier is replaced, as PlaceholderAPI does.
     */
    public static boolean registerExpansion(PlaceholderExpansion expansion) {
        EXPANSIONS.put(expansion.getIdentifier().toLowerCase(), expansion);
        return true;
    }

    /**
     * Placeholders whose expansion is unknown or answers null stay as they are.
     */
    public static String setPlaceholders(OfflinePlayer player, String text) {
        if (text == null) {
            return null;
        }

        Matcher matcher = PLACEHOLDER_PATTERN.matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            String placeholder = matcher.group(1);
            int underscore = placeholder.indexOf('_');
            String replacement = null;
            if (underscore > 0) {
                PlaceholderExpansion expansion = EXPANSIONS.get(placeholder.substring(0, underscore).toLowerCase());
                if (expansion != null) {
                    replacement = expansion.onRequest(player, placeholder.substring(underscore + 1));
                }
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement != null ? replacement : matcher.group()));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
