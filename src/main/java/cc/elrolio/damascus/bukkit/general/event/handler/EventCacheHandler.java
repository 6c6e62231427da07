/*
 * Stores event wrappers in a concurrent map keyed by the upper-cased event id, so adding, removing
 * and looking up ignore case. For example, an event added with id koth is found by asking for
 * KoTH. Adding a second wrapper whose id matches in any case replaces the first one.
 */
package cc.elrolio.damascus.bukkit.general.event.handler;

import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class EventCacheHandler implements IEventCacheHandler {

    //key => event id
    private final Map<String, EventWrapper> map = new ConcurrentHashMap<>();

    @Override
    public void addToCache(EventWrapper eventWrapper) {
        // Locale.ROOT keeps the upper-casing the same whatever the server's default locale is.
        map.put(eventWrapper.getEventId().toUpperCase(Locale.ROOT), eventWrapper);
    }

    @Override
    public void removeFromCache(String eventId) {
        map.remove(eventId.toUpperCase(Locale.ROOT));
    }

    @Override
    public Optional<EventWrapper> getFromCache(String eventId) {
        return Optional.ofNullable(map.get(eventId.toUpperCase(Locale.ROOT)));
    }

    @Override
    public Collection<EventWrapper> getAllEvents() {
        // This is the map's live values view, so later adds and removes show up in it.
        return map.values();
    }

}
