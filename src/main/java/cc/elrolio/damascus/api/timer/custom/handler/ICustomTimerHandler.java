package cc.elrolio.damascus.api.timer.custom.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.timer.custom.wrapper.CustomTimerWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Database side of custom timers, keyed by timer name. Reads report through callbacks instead of
 * return values, so callers must not expect the result to be ready when the call returns.
 */
public interface ICustomTimerHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Saves a custom timer to the database
     *
     * @param customTimer the custom timer
     */
    void saveToDatabase(CustomTimerWrapper customTimer);

    /**
     * Saves all custom timers to the database
     *
     * @param customTimers the custom timers
     */
    void saveAllToDatabase(Collection<CustomTimerWrapper> customTimers);

    /**
     * Removes a custom timer from the database
     *
     * @param customTimerName the custom timer
     */
    void removeFromDatabase(String customTimerName);

    /**
     * Removes all custom timers from the database
     *
     * @param customTimerNames the custom timers
     */
    void removeAllFromDatabase(Collection<String> customTimerNames);

    /**
     * Gets a custom timer from the database
     *
     * @param customTimerName the custom timer
     * @param callback        the callback
     */
    void getFromDatabase(String customTimerName, Consumer<Optional<CustomTimerWrapper>> callback);

    /**
     * Gets all custom timers from the database
     *
     * @param callback the callback
     */
    void getAllFromDatabase(Consumer<Collection<CustomTimerWrapper>> callback);

    /**
     * Gets the custom timer cache handler
     *
     * @return the custom timer cache handler
     */
    ICustomTimerCacheHandler getCustomTimerCacheHandler();

}
