/*
 * Lists one scoreboard line per timer that concerns the player, showing the timer's display name
 * and its time left through SCOREBOARD_TIMER_FORMAT. Every cached timer wrapper is checked in
 * turn. A running timer shows its live remaining time, a paused one shows the time stored at the
 * pause, and a timer in neither state adds nothing. A missing handler or cache gives an empty
 * list.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TimerLineProvider implements ILineProvider {

    private final ITimerHandler timerHandler;

    @Override
    public List<String> getLines(Player player) {
        if (this.timerHandler == null) {
            return Collections.emptyList();
        }

        ITimerCacheHandler timerCache = this.timerHandler.getTimerCacheHandler();

        if (timerCache == null) {
            return Collections.emptyList();
        }

        List<String> lines = new ArrayList<>();

        UUID uuid = player.getUniqueId();

        Collection<PlayerTimerWrapper> activeTimers = timerCache.getAllFromCache();

        for (PlayerTimerWrapper timerWrapper : activeTimers) {
            // Without an active timer, pause data decides whether a line is added; with no pause
            // data the timer is skipped and adds no line.
            if (!timerWrapper.hasActiveTimer(uuid)) {
                // Paused timers still show their stored remaining time
                timerWrapper.getTimerPauseData(uuid).ifPresent((data) -> {
                    lines.add(
                            ScoreboardConfig.SCOREBOARD_TIMER_FORMAT
                                    .replace("%timer%", timerWrapper.getTimerDisplayName())
                                    .replace("%duration%", DurationUtils.getRemaining(data.getStoredMillis(), true, true))
                    );
                });

                // The continue keeps a paused or absent timer from reaching the active-time lookup
                // below.
                continue;
            }

            // This is reached only when hasActiveTimer is true, so the remaining time belongs to a
            // running timer.
            long remaining = timerWrapper.getRemainingActiveTime(uuid);

            lines.add(
                    ScoreboardConfig.SCOREBOARD_TIMER_FORMAT
                            .replace("%timer%", timerWrapper.getTimerDisplayName())
                            .replace("%duration%", DurationUtils.getRemaining(remaining, true, true))
            );
        }

        return lines;
    }
}
