package cc.elrolio.damascus.api.event.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.event.EventType;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * A handler that manages the loading of Event objects.
 */
public interface IEventHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Saves an event into the database.
     *
     * @param event the event to save
     */
    void saveToDatabase(
            final EventWrapper event
    );

    /**
     * Saves a collection of events into the database.
     *
     * @param events the events to save
     */
    void saveAllToDatabase(
            final Collection<EventWrapper> events
    );

    /**
     * Removes an event from the database.
     *
     * @param eventId the id of the event to remove
     */
    void removeFromDatabase(
            final String eventId
    );

    /**
     * Removes a collection of events from the database.
     *
     * @param eventIds the ids of the events to remove
     */
    void removeAllFromDatabase(
            final Collection<String> eventIds
    );

    /**
     * Gets an event from the database.
     *
     * @param eventId the id of the event to get
     * @param callback the callback to execute with the event after the database has completed
     */
    void getFromDatabase(
            final String eventId,
            final Consumer<Optional<EventWrapper>> callback
    );

    /**
     * Gets all events from the database.
     *
     * @param callback the callback to execute with the events after the database has completed
     */
    void getAllFromDatabase(
            final Consumer<Collection<EventWrapper>> callback
    );

    /**
     * Gets the event type that this handler handles.
     *
     * @return the event type
     */
    EventType getEventType();

    /**
     * Gets the event cache handler that this handler uses.
     *
     * @return the event cache handler
     */
    IEventCacheHandler getEventCacheHandler();
}
