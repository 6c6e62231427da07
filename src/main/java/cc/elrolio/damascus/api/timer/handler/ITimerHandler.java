package cc.elrolio.damascus.api.timer.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Database side of player timers, keyed by id. Reads deliver their results through callbacks, so
 * the result is not ready when the call returns.
 */
public interface ITimerHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Saves a timer to the database
     *
     * @param timer the timer
     */
    void saveToDatabase(PlayerTimerWrapper timer);

    /**
     * Saves all timers to the database
     *
     * @param timers the timers
     */
    void saveAllToDatabase(Collection<PlayerTimerWrapper> timers);

    /**
     * Removes a timer from the database
     *
     * @param id the id of the timer
     */
    void removeFromDatabase(String id);

    /**
     * Removes all timers from the database
     *
     * @param ids the ids of the timers
     */
    void removeAllFromDatabase(Collection<String> ids);

    /**
     * Gets a timer from the database
     *
     * @param timer    the timer
     * @param callback the callback
     */
    void getFromDatabase(String timer, Consumer<Optional<PlayerTimerWrapper>> callback);

    /**
     * Gets all timers from the database
     *
     * @param callback the callback
     */
    void getAllFromDatabase(Consumer<Collection<PlayerTimerWrapper>> callback);

    /**
     * Gets the timer cache handler
     *
     * @return the timer cache handler
     */
    ITimerCacheHandler getTimerCacheHandler();

}
