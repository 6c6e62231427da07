package cc.elrolio.damascus.api.timer.custom.handler;

import cc.elrolio.damascus.api.timer.custom.wrapper.CustomTimerWrapper;

import java.util.Collection;
import java.util.Optional;

/**
 * Cache of custom timers; getCustomTimer returns an Optional rather than null, so a missing name
 * has to be handled by the caller through that Optional.
 */
public interface ICustomTimerCacheHandler {

    /**
     * Adds a custom timer to the cache
     *
     * @param customTimer the custom timer
     */
    void registerCustomTimer(CustomTimerWrapper customTimer);

    /**
     * Removes a custom timer from the cache
     *
     * @param timerName the name of the custom timer
     */
    void unregisterCustomTimer(String timerName);

    /**
     * Gets a custom timer from the cache
     *
     * @param timerName the name of the custom timer
     * @return the custom timer
     */
    Optional<CustomTimerWrapper> getCustomTimer(String timerName);

    /**
     * Gets all custom timers from the cache
     *
     * @return a collection of custom timers
     */
    Collection<CustomTimerWrapper> getAllCustomTimers();

}
