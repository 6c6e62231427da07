package cc.elrolio.damascus.api.timer.handler;

import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;

import java.util.Collection;
import java.util.Optional;

/**
 * Cache of player timers keyed by String id; a lookup with no match gives an empty Optional.
 */
public interface ITimerCacheHandler {

    /**
     * Adds a timer to the cache
     *
     * @param timer the timer
     */
    void addToCache(PlayerTimerWrapper timer);

    /**
     * Removes a timer from the cache
     *
     * @param id the id of the timer
     */
    void removeFromCache(String id);

    /**
     * Gets a timer from the cache
     *
     * @param id the id of the timer
     * @return the timer
     */
    Optional<PlayerTimerWrapper> getFromCache(String id);

    /**
     * Gets all timers from the cache
     *
     * @return a collection of timers
     */
    Collection<PlayerTimerWrapper> getAllFromCache();

}
