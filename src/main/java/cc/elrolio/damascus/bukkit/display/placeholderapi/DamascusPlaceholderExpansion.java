/*
 * Registers the "damascus" PlaceholderAPI expansion and answers its placeholders.
 * onPlaceholderRequest first asks FeaturePlaceholders about fixed keys, then tries each
 * leaderboard prefix in turn. For a matching prefix, leaderboard sorts and de-duplicates the
 * tracked statistics through LeaderboardEntries on every request, picks the requested position and
 * renders it with a configured format. Names come from getPlayerName, which falls back to the
 * Hephaestus UUID cache when the normal lookup only returns the raw UUID.
 */
package cc.elrolio.damascus.bukkit.display.placeholderapi;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.economy.wrapper.EconomyWrapper;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.api.statistics.IStatisticsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PlaceholdersConfig;
import cc.elrolio.damascus.bukkit.internal.org.jetbrains.annotations.NotNull;
import cc.elrolio.damascus.bukkit.internal.org.jetbrains.annotations.Nullable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;
import cc.elrolio.hephaestus.api.HephaestusAPI;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;

import lombok.Getter;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

@Getter
public class DamascusPlaceholderExpansion extends PlaceholderExpansion {

    private final DamascusAPI damascusAPI;
    /**
     * Looked up once at construction; every leaderboard reads its profile, economy or lives
     * collection from it.
     */
    private final IStatisticsHandler statisticsHandler;

    public DamascusPlaceholderExpansion(DamascusPlugin instance) {
        this.damascusAPI = instance.getDamascusAPI();
        this.statisticsHandler = instance.getDamascusAPI().get(IStatisticsHandler.class);
    }

    @Override
    @NotNull
    public String getIdentifier() {
        return "damascus";
    }

    @Override
    @NotNull
    public String getAuthor() {
        return "Northwind Labs";
    }

    @Override
    @NotNull
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * Returning true tells PlaceholderAPI to keep this expansion registered when it reloads.
     */
    @Override
    public boolean persist() {
        return true;
    }

    public String getPlayerName(UUID uniqueId) {
        String playerName = PlayerUtils.getPlayerName(uniqueId);
        String uuidString = uniqueId.toString();

        // A name equal to the UUID text is treated as no known name, so the Hephaestus internal
        // cache gets a second try. Any exception thrown by that lookup is swallowed and the UUID
        // string is returned instead.
        if(playerName.equals(uuidString)) {
            try {
                HephaestusAPI hephaestusAPI = HephaestusAPI.getInstance();
                Optional<String> name =  hephaestusAPI.getUUIDCache().getNameByUniqueIdFromInternalCache(uniqueId);

                return name.orElse(uuidString);
            } catch (Exception ignored) {
                return uuidString;
            }
        }

        return playerName;
    }

    @Override
    @Nullable
    public String onPlaceholderRequest(Player player, @NotNull String params) {
        if (player == null || params == null)
            return "";

        // Fixed feature keys take precedence over leaderboards. A null here means
        // FeaturePlaceholders does not know the key, so matching continues.
        String feature = FeaturePlaceholders.resolve(player, params);
        if(feature != null)
            return feature;

        // Each leaderboard call fetches its source collection and builds its comparator before the
        // prefix check. It returns null only when the prefix does not match, so the next block is
        // tried; a matching prefix always yields a string, possibly "N/A". All boards sort
        // descending, so position 1 holds the highest value.
        String result = leaderboard(params,
                "leaderboard_kills_",
                statisticsHandler.getAllTrackedProfiles(),
                Comparator.comparingLong(ProfileWrapper::getTotalKills).reversed(),
                profile -> getPlayerName(profile.getUniqueId()),
                profile -> format(PlaceholdersConfig.KILL_TOP_FORMAT, getPlayerName(profile.getUniqueId()),
                        String.valueOf(profile.getTotalKills())));
        if (result != null)
            return result;

        result = leaderboard(params,
                "leaderboard_deaths_",
                statisticsHandler.getAllTrackedProfiles(),
                Comparator.comparingLong(ProfileWrapper::getTotalDeaths).reversed(),
                profile -> getPlayerName(profile.getUniqueId()),
                profile -> format(PlaceholdersConfig.DEATH_TOP_FORMAT, getPlayerName(profile.getUniqueId()),
                        String.valueOf(profile.getTotalDeaths())));
        if (result != null)
            return result;

        result = leaderboard(params,
                "leaderboard_active_kill_streak_",
                statisticsHandler.getAllTrackedProfiles(),
                Comparator.comparingLong(ProfileWrapper::getKillStreak).reversed(),
                profile -> getPlayerName(profile.getUniqueId()),
                profile -> format(PlaceholdersConfig.ACTIVE_KILL_TOP_FORMAT, getPlayerName(profile.getUniqueId()),
                        String.valueOf(profile.getKillStreak())));
        if (result != null)
            return result;

        result = leaderboard(params,
                "leaderboard_highest_kill_streak_",
                statisticsHandler.getAllTrackedProfiles(),
                Comparator.comparingLong(ProfileWrapper::getHighestKillStreak).reversed(),
                profile -> getPlayerName(profile.getUniqueId()),
                profile -> format(PlaceholdersConfig.HIGHEST_KILLSTREAK_TOP_FORMAT, getPlayerName(profile.getUniqueId()),
                        String.valueOf(profile.getHighestKillStreak())));
        if (result != null)
            return result;

        // Balance is the only board whose amount goes through CurrencyUtil.formatMoney instead of
        // String.valueOf.
        result = leaderboard(params,
                "leaderboard_balance_top_",
                statisticsHandler.getAllTrackedEconomies(),
                Comparator.comparingLong(EconomyWrapper::getBalance).reversed(),
                economy -> getPlayerName(economy.getUniqueId()),
                economy ->
                        format(PlaceholdersConfig.BALANCE_TOP_FORMAT, getPlayerName(economy.getUniqueId()),
                                CurrencyUtil.formatMoney(economy.getBalance())));
        if (result != null)
            return result;

        result = leaderboard(params,
                "leaderboard_lives_top_",
                statisticsHandler.getAllTrackedLives(),
                Comparator.comparingLong(LivesWrapper::getLivesAmount).reversed(),
                lives -> getPlayerName(lives.getUniqueId()),
                lives -> format(PlaceholdersConfig.LIVES_TOP_FORMAT, getPlayerName(lives.getUniqueId()),
                        String.valueOf(lives.getLivesAmount())));
        // Unmatched params end up here as an empty string, the same result a null player or null
        // params gets.
        return result != null ? result : "";
    }

    private <T> String leaderboard(
            String placeholder,
            String prefix,
            Collection<T> source,
            Comparator<T> comparator,
            Function<T, String> displayNameFunction,
            Function<T, String> formatter) {

        // The prefix match ignores case, and the position is read from the remainder by prefix
        // length. So "Leaderboard_Kills_3" works the same as the lower-case form.
        if(!placeholder.toLowerCase().startsWith(prefix.toLowerCase()))
            return null;

        // Example: "leaderboard_kills_3" parses to 3 and returns the third entry, index 2.
        // "leaderboard_kills_0", "leaderboard_kills_x" and any position beyond the list size all
        // give "N/A".
        int position = parsePosition(placeholder, prefix);
        if (position <= 0)
            return "N/A";

        List<T> sorted = LeaderboardEntries.prepare(source, comparator, displayNameFunction);

        if (position > sorted.size())
            return "N/A";

        return formatter.apply(sorted.get(position - 1));
    }

    private int parsePosition(String placeholder, String prefix) {
        try {
            // Only NumberFormatException is caught; it maps to -1 so the caller's position check
            // rejects it. The remainder is parsed as-is, so surrounding spaces also make parsing
            // fail.
            return Integer.parseInt(placeholder.substring(prefix.length()));
        } catch (NumberFormatException exception) {
            return -1;
        }
    }

    /**
     * Fills the %player% and %amount% tokens in a configured format, substituting "Unknown" and
     * "0" for nulls, then passes the result through CC.chat.
     */
    private String format(String format, String playerName, String amount) {
        return CC.chat(format
                .replace("%player%", playerName == null ? "Unknown" : playerName)
                .replace("%amount%", amount == null ? "0" : amount));
    }

}
