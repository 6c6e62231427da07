/*
 * Lists one line per active Citadel event, in the order the event cache returns them, and an empty
 * list when the handler or its cache is missing. Each line takes the configured format with %name%
 * set to the event id and %remaining% set to the capture time left. Inactive events are skipped,
 * so with no active event the caller gets a new, empty ArrayList rather than the shared empty
 * list.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Provides Citadel event lines.
 */
@RequiredArgsConstructor
public class CitadelLineProvider implements ILineProvider {

    private final ICitadelEventHandler citadelEventHandler;

    @Override
    public List<String> getLines(final Player player) {
        if (this.citadelEventHandler == null) {
            return Collections.emptyList();
        }

        final IEventCacheHandler eventCacheHandler = this.citadelEventHandler.getEventCacheHandler();
        if (eventCacheHandler == null) {
            return Collections.emptyList();
        }

        final List<String> lines = new ArrayList<>();
        for (final EventWrapper eventWrapper : eventCacheHandler.getAllEvents()) {
            if (!eventWrapper.isActive()) {
                continue;
            }

            lines.add(ScoreboardConfig.CITADEL_FORMAT.replace("%name%", eventWrapper.getEventId()).replace("%remaining%", DurationUtils.getRemaining(eventWrapper.getRemainingCaptureDuration(), true, true)));
        }

        return lines;
    }

}
