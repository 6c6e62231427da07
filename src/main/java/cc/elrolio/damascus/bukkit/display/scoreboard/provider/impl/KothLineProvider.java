/*
 * Lists one scoreboard line for each currently active KOTH event, naming the event by its id and
 * showing its remaining capture time through KOTH_FORMAT. A missing handler or event cache gives
 * an empty list, and so does having no active event.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class KothLineProvider implements ILineProvider {

    private final IKothEventHandler kothEventHandler;

    @Override
    public List<String> getLines(Player player) {
        if (this.kothEventHandler == null) {
            return Collections.emptyList();
        }

        IEventCacheHandler eventCacheHandler = this.kothEventHandler.getEventCacheHandler();

        if (eventCacheHandler == null) {
            return Collections.emptyList();
        }

        final List<String> lines = new ArrayList<>();
        Collection<EventWrapper> caches = eventCacheHandler.getAllEvents();

        // Lines follow the iteration order of the cache's collection; inactive events are skipped
        // so only running captures appear.
        for (EventWrapper eventWrapper : caches) {
            if (!eventWrapper.isActive()) {
                continue;
            }

            lines.add(ScoreboardConfig.KOTH_FORMAT
                    .replace("%name%", eventWrapper.getEventId())
                    .replace("%remaining%", DurationUtils.getRemaining(eventWrapper.getRemainingCaptureDuration(), true, true)));
        }

        return lines;
    }
}
