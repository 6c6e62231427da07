/*
 * Builds the kitmap stats block of a player's scoreboard. It adds kill and death lines from the
 * cached profile, then a balance line from the economy cache. Each line is gated by its own
 * ScoreboardConfig flag and filled in by replacing %amount%. Lines come out in that fixed order,
 * and a line whose flag is off is left out.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class KitmapLineProvider implements ILineProvider {

    private final IEconomyHandler economyHandler;
    private final IProfileHandler profileHandler;

    @Override
    public List<String> getLines(Player player) {
        // Both handlers must be present, even though balance needs only the economy one; if either
        // is null, no lines are shown at all, balance included.
        if (this.economyHandler == null || profileHandler == null) {
            return Collections.emptyList();
        }

        List<String> lines = new ArrayList<>();
        IProfileCacheHandler profileCacheHandler = this.profileHandler.getProfileCacheHandler();

        // A missing profile cache, or a player absent from it, drops only the kill and death
        // lines; the balance line below is still added when its flag is on.
        if (profileCacheHandler != null) {
            Optional<ProfileWrapper> profile = profileCacheHandler.getFromCache(player.getUniqueId());

            if (profile.isPresent()) {
                ProfileWrapper profileWrapper = profile.get();
                if (ScoreboardConfig.SCOREBOARD_STATS_KILLS_ENABLED) {
                    lines.add(ScoreboardConfig.SCOREBOARD_STATS_KILLS_TEXT
                            .replace("%amount%", String.valueOf(profileWrapper.getTotalKills())));
                }

                if (ScoreboardConfig.SCOREBOARD_STATS_DEATHS_ENABLED) {
                    lines.add(ScoreboardConfig.SCOREBOARD_STATS_DEATHS_TEXT
                            .replace("%amount%", String.valueOf(profileWrapper.getTotalDeaths())));

                }
            }
        }

        if (ScoreboardConfig.SCOREBOARD_STATS_BALANCE_ENABLED) {
            // Balance is read only when its line is enabled, so a disabled balance line costs no
            // cache lookup.
            long playerBalance = this.getBalance(player);
            lines.add(ScoreboardConfig.SCOREBOARD_STATS_BALANCE_TEXT
                    .replace("%amount%", CurrencyUtil.formatMoney(playerBalance)));
        }

        return lines;
    }

    /**
     * Reads the balance from the economy cache by UUID and falls back to 0 when there is no cache,
     * so the balance line then shows the formatted zero rather than disappearing.
     */
    private long getBalance(Player player) {
        IEconomyCacheHandler economyCache = this.economyHandler.getEconomyCacheHandler();

        if (economyCache != null) {
            return economyCache.getBalance(player.getUniqueId());
        }

        return 0;
    }
}
