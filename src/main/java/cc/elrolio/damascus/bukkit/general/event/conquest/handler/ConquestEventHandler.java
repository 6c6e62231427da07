/*
 * Stores conquest events in a string-keyed repository as protobuf bytes keyed by event id, and
 * turns stored bytes back into EventWrapper objects. Reads are callback-based, so results reach
 * the given consumer when the repository calls back. load fills the event cache from every stored
 * entry. unload hands this handler to ConquestSaveProcessor.
 */
package cc.elrolio.damascus.bukkit.general.event.conquest.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.event.Event;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IConquestEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.general.event.conquest.save.ConquestSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ConquestEventHandler implements IConquestEventHandler {

    private final IEventCacheHandler eventCacheHandler;
    private final IDatabaseRepository<String> databaseRepository;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KothEventHandler]";

    @Override
    public void saveToDatabase(EventWrapper eventWrapper) {
        databaseRepository.saveToDatabase(eventWrapper.getEventId(), eventWrapper.getEvent().toByteArray());
    }

    @Override
    public void saveAllToDatabase(Collection<EventWrapper> eventWrappers) {
        Map<String, byte[]> map = new HashMap<>();
        // Entries are keyed by event id, so two wrappers with the same id leave only the later one
        // in the batch.
        eventWrappers.forEach(eventWrapper -> map.put(eventWrapper.getEventId(), eventWrapper.getEvent().toByteArray()));
        databaseRepository.saveBatch(map);
    }

    @Override
    public void removeFromDatabase(String eventId) {
        databaseRepository.removeFromDatabase(eventId);
    }

    @Override
    public void removeAllFromDatabase(Collection<String> eventIds) {
        databaseRepository.deleteBatch(eventIds);
    }

    @Override
    public void getFromDatabase(String eventId, Consumer<Optional<EventWrapper>> consumer) {
        databaseRepository.getFromDatabase(eventId, optional -> {
            // A missing entry reaches the consumer as an empty Optional, and bytes that fail to
            // parse as an Event are logged with the event id.
            if (!optional.isPresent()) {
                consumer.accept(Optional.empty());
                return;
            }
            try {
                Event event = Event.parseFrom(optional.get());
                consumer.accept(Optional.of(new EventWrapper(event)));
            } catch (InvalidProtocolBufferException exception) {
                LogUtility.error(logger, "{} Failed to retrieve event {} from the database.", LOG_PREFIX, eventId);
            }
        });
    }

    @Override
    public void getAllFromDatabase(Consumer<Collection<EventWrapper>> consumer) {
        databaseRepository.getAllEntriesFromDatabase(list -> {
            Collection<EventWrapper> collection = new ArrayList<>();
            // An entry that fails to parse has its stack trace printed and is skipped, so the
            // consumer gets only the events that parsed, which may be an empty collection.
            for (byte[] bytes : list) {
                try {
                    collection.add(new EventWrapper(Event.parseFrom(bytes)));
                } catch (InvalidProtocolBufferException exception) {
                    exception.printStackTrace();
                }
            }
            consumer.accept(collection);
        });
    }

    @Override
    public void load() {
        // The cache is filled inside the repository callback, not by load itself.
        this.getAllFromDatabase(list -> list.forEach(eventCacheHandler::addToCache));
    }

    @Override
    public void unload() {
        new ConquestSaveProcessor(logger).process(this);
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Binds under the IConquestEventHandler interface, so lookups by that type get this
        // instance.
        damascusAPI.bind(IConquestEventHandler.class, this);
    }

    @Override
    public String getId() {
        return "ConquestEventHandler";
    }

}
