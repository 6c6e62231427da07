/*
 * Shows a single SOTW countdown line while SOTW is active, picking the enabled or disabled
 * template according to the player's own SOTW state. With no handler, or when SOTW is not active,
 * the list is empty.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class SOTWLineProvider implements ILineProvider {

    private final ISOTWHandler sotwHandler;

    @Override
    public List<String> getLines(Player player) {
        if (this.sotwHandler == null) {
            return Collections.emptyList();
        }

        if (!this.sotwHandler.isSOTWActive()) {
            return Collections.emptyList();
        }

        // Remaining time is the stored expiry minus the current clock; for example, an expiry of
        // 1,000,000 ms with the clock at 940,000 ms gives 60,000 ms to format.
        long timeUntilExpires = this.sotwHandler.getSOTWExpiresAt() - System.currentTimeMillis();
        String formattedExpires = DurationUtils.getRemaining(timeUntilExpires, true, true);

        // Both branches fill %ends% with the same formatted time; only the template differs.
        if (this.sotwHandler.hasSOTWEnabled(player.getUniqueId())) {
            return Collections.singletonList(ScoreboardConfig.SOTW_PVP_ENABLED.replace(
                    "%ends%", formattedExpires));
        }

        return Collections.singletonList(ScoreboardConfig.SOTW_PVP_DISABLED.replace(
                "%ends%", formattedExpires));
    }
}
