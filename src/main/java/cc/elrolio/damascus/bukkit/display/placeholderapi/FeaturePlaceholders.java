/*
 * Resolves the fixed, non-leaderboard placeholder keys by looking up the matching optional handler
 * from DamascusAPI. A known key always returns a string, falling back to a default such as "0" or
 * "" when the handler or the player's data is absent. Null is returned only for an unknown key or
 * when no DamascusAPI instance exists, which lets the caller fall through to the leaderboards.
 */
package cc.elrolio.damascus.bukkit.display.placeholderapi;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.killtag.handler.IKillTagHandler;
import cc.elrolio.damascus.api.killtag.wrapper.KillTagTier;
import cc.elrolio.damascus.api.playtime.handler.IPlaytimeHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.general.playtime.util.PlaytimeFormatter;
import cc.elrolio.damascus.bukkit.general.ratio.util.RatioUtil;

import lombok.experimental.UtilityClass;

import org.bukkit.entity.Player;

@UtilityClass
public class FeaturePlaceholders {

    public String resolve(Player player, String params) {
        DamascusAPI api = DamascusAPI.getInstance();
        if (api == null) {
            return null;
        }

        // Keys are matched case-insensitively, so "KDR" and "kdr" resolve alike.
        switch (params.toLowerCase()) {
            case "kdr":
                // Reads only the cached profile, so a player without a cache entry shows "0.00".
                return api.maybe(IProfileHandler.class)
                        .flatMap(handler -> handler.getProfileCacheHandler().getFromCache(player.getUniqueId()))
                        .map(profile -> RatioUtil.format(profile.getTotalKills(), profile.getTotalDeaths()))
                        .orElse("0.00");
            case "playtime_hours":
                return api.maybe(IPlaytimeHandler.class)
                        .map(handler -> Long.toString(handler.getPlaytimeSeconds(player.getUniqueId()) / 3600L))
                        .orElse("0");
            case "playtime":
                return api.maybe(IPlaytimeHandler.class)
                        .map(handler -> {
                            long seconds = handler.getPlaytimeSeconds(player.getUniqueId());
                            return PlaytimeFormatter.hours(seconds) + " " + PlaytimeFormatter.minutes(seconds);
                        })
                        .orElse("");
            case "killtag":
                // Shows the display text of the player's selected kill tag tier, or an empty
                // string when none is selected.
                return api.maybe(IKillTagHandler.class)
                        .flatMap(handler -> handler.getSelected(player.getUniqueId()))
                        .map(KillTagTier::getDisplay)
                        .orElse("");
            case "voteparty_votes":
                return api.maybe(IVotePartyHandler.class)
                        .map(handler -> Integer.toString(handler.getVotes()))
                        .orElse("0");
            case "voteparty_threshold":
                return api.maybe(IVotePartyHandler.class)
                        .map(handler -> Integer.toString(handler.getThreshold()))
                        .orElse("0");
            default:
                return null;
        }
    }
}
