/*
 * Caches player timer wrappers in memory, keyed by the timer ID upper-cased with Locale.ROOT, so
 * add, remove and lookup match IDs whatever their letter case, and adding an ID already present
 * replaces its wrapper.
 */
package cc.elrolio.damascus.bukkit.general.timer.handler;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class TimerCacheHandler implements ITimerCacheHandler {

    private final Map<String, PlayerTimerWrapper> timerCache = new ConcurrentHashMap<>();

    @Override
    public void addToCache(final PlayerTimerWrapper timerWrapper) {
        this.timerCache.put(timerWrapper.getTimerId().toUpperCase(Locale.ROOT), timerWrapper);
    }

    @Override
    public void removeFromCache(final String timerId) {
        this.timerCache.remove(timerId.toUpperCase(Locale.ROOT));
    }

    @Override
    public Optional<PlayerTimerWrapper> getFromCache(final String timerId) {
        // A missing key gives an empty Optional rather than null.
        return Optional.ofNullable(this.timerCache.get(timerId.toUpperCase(Locale.ROOT)));
    }

    @Override
    public Collection<PlayerTimerWrapper> getAllFromCache() {
        // Returns the map's live value view, not a copy.
        return this.timerCache.values();
    }
}
