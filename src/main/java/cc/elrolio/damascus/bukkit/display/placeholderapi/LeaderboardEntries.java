/*
 * Turns a raw collection into a sorted leaderboard list that holds one entry per display name.
 */
package cc.elrolio.damascus.bukkit.display.placeholderapi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import lombok.experimental.UtilityClass;

@UtilityClass
final class LeaderboardEntries {

    <T> List<T> prepare(Collection<T> source, Comparator<T> comparator, Function<T, String> displayNameFunction) {
        // Null or empty input gives an empty list, so every requested position becomes "N/A"
        // upstream.
        if (source == null || source.isEmpty())
            return Collections.emptyList();

        // Keeps only the best-ranked entry per display name
        Map<String, T> uniqueEntries = new LinkedHashMap<>();
        // Sorting happens before putIfAbsent, so the first entry seen for a name is its best, and
        // LinkedHashMap keeps that sorted order. Example: "Steve" with 10 kills and " steve" with
        // 5 leave only the 10-kill entry.
        source.stream()
                .filter(Objects::nonNull)
                .sorted(comparator)
                .forEach(entry -> uniqueEntries.putIfAbsent(
                        normalizeDisplayName(displayNameFunction.apply(entry)),
                        entry));

        return Collections.unmodifiableList(new ArrayList<>(uniqueEntries.values()));
    }

    private String normalizeDisplayName(String displayName) {
        // Every null name collapses into a single "unknown" entry.
        return (displayName == null ? "unknown" : displayName.trim()).toLowerCase(Locale.ROOT);
    }
}
