package cc.elrolio.damascus.api.event.handler;

import cc.elrolio.damascus.api.event.wrapper.EventWrapper;

import java.util.Collection;
import java.util.Optional;

/**
 * A handler that manages caches for Event objects.
 */
public interface IEventCacheHandler {

    /**
     * Adds a new entry of an event to the cache.
     *
     * @param event the event to cache
     */
    void addToCache(
            final EventWrapper event
    );

    /**
     * Removes an event from the cache.
     *
     * @param eventId the id of the event to remove
     */
    void removeFromCache(
            final String eventId
    );

    /**
     * Gets an event from the cache.
     *
     * @param eventId the id of the event to get
     * @return the event, or empty if not found
     */
    Optional<EventWrapper> getFromCache(
            final String eventId
    );

    /**
     * Gets all cached events.
     *
     * @return all cached events
     */
    Collection<EventWrapper> getAllEvents();

}
