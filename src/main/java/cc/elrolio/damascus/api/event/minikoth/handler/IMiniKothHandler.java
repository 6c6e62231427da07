package cc.elrolio.damascus.api.event.minikoth.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;

/**
 * Handles registered mini KOTHs and their schedule intervals.
 */
public interface IMiniKothHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Checks if the provided id matches a registered mini KOTH.
     *
     * @param id the KOTH id to check
     * @return true if registered
     */
    boolean isMiniKoth(String id);

    /**
     * Retrieves all registered mini KOTHs.
     *
     * @return collection of ids
     */
    Collection<String> getMiniKoths();

    /**
     * Registers a mini KOTH.
     *
     * @param id the KOTH id
     */
    void registerMiniKoth(String id);

    /**
     * Removes a mini KOTH.
     *
     * @param id the KOTH id
     */
    void unregisterMiniKoth(String id);

    /**
     * Retrieves the schedule interval for a mini KOTH.
     *
     * @param id the KOTH id
     * @return schedule interval
     */
    int getScheduleInterval(String id);

    /**
     * Sets the schedule interval for a mini KOTH.
     *
     * @param id the KOTH id
     * @param minutes schedule interval
     */
    void setScheduleInterval(String id, int minutes);

    /**
     * Starts a mini KOTH.
     *
     * @param id the KOTH id
     * @return true if started
     */
    boolean start(String id);
}
