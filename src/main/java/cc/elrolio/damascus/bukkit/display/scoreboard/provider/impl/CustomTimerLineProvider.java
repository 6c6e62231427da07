/*
 * Turns every custom timer into one line, in the cache's iteration order. Each line replaces
 * %timer% with the timer's display name and %time% with its remaining time, formatted through
 * DurationUtils. A missing handler, a missing cache or an empty timer collection each give the
 * shared empty list.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerCacheHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.custom.wrapper.CustomTimerWrapper;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Provides custom timer countdown lines.
 */
@RequiredArgsConstructor
public class CustomTimerLineProvider implements ILineProvider {

    private final ICustomTimerHandler customTimerHandler;

    @Override
    public List<String> getLines(final Player player) {
        if (this.customTimerHandler == null) {
            return Collections.emptyList();
        }

        final ICustomTimerCacheHandler customTimerCacheHandler = this.customTimerHandler.getCustomTimerCacheHandler();
        if (customTimerCacheHandler == null) {
            return Collections.emptyList();
        }

        final Collection<CustomTimerWrapper> customTimerWrappers = customTimerCacheHandler.getAllCustomTimers();
        // The stream would also produce an empty list here. This early return hands back the
        // shared empty list from Collections instead of a newly collected one.
        if (customTimerWrappers.isEmpty()) {
            return Collections.emptyList();
        }

        return customTimerWrappers.stream()
                .map(timer -> ScoreboardConfig.CUSTOM_TIMER_FORMAT.replace("%timer%", timer.getDisplayName())
                        .replace("%time%", DurationUtils.getRemaining(timer.getRemaining(), true, true)))
                .collect(Collectors.toList());
    }

}
