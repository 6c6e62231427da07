/*
 * Stores KOTH events in a string-keyed database repository as their protobuf byte form under each
 * event id, and parses those bytes back into EventWrapper objects on reads. load() feeds every
 * stored event into the shared event cache and then starts a repeating KothEventRunnable that
 * receives this handler. unload() stops that runnable and passes this handler to
 * KothSaveProcessor. registerBindings publishes the instance under both handler interfaces.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.event.Event;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.IEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.event.koth.save.KothSaveProcessor;
import cc.elrolio.damascus.bukkit.general.event.runnable.KothEventRunnable;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class KothEventHandler implements IKothEventHandler {

    @Getter private final DamascusPlugin instance;
    @Getter private final IEventCacheHandler eventCacheHandler;
    @Getter private final IDatabaseRepository<String> databaseRepository;
    @Getter private final IStaffModeHandler staffModeHandler;
    @Getter private final IVanishHandler vanishHandler;
    @Getter private final Logger logger;
    @Getter private final Server server;

    /**
     * Assigned only in load and reset to null in unload, so it is null before the first load and
     * after each unload.
     */
    @Getter private KothEventRunnable kothEventRunnable;

    public static final String LOG_PREFIX = "[KothEventHandler]";

    @Override
    public void saveToDatabase(EventWrapper eventWrapper) {
        getDatabaseRepository().saveToDatabase(eventWrapper.getEventId(), eventWrapper.getEvent().toByteArray());
    }

    @Override
    public void saveAllToDatabase(Collection<EventWrapper> eventWrappers) {
        // Keyed by event id, so if two wrappers share an id, only the last one's bytes reach the
        // batch.
        Map<String, byte[]> map = new HashMap<>();

        eventWrappers.forEach((eventWrapper -> map.put(eventWrapper.getEventId(), eventWrapper.getEvent().toByteArray())));

        getDatabaseRepository().saveBatch(map);
    }

    @Override
    public void removeFromDatabase(String eventId) {
        getDatabaseRepository().removeFromDatabase(eventId);
    }

    @Override
    public void removeAllFromDatabase(Collection<String> eventIds) {
        getDatabaseRepository().deleteBatch(eventIds);
    }

    @Override
    public void getFromDatabase(String eventId, Consumer<Optional<EventWrapper>> consumer) {
        this.getDatabaseRepository().getFromDatabase(eventId, optional -> {
            // An absent row is reported as an empty Optional.
            if (!optional.isPresent()) {
                consumer.accept(Optional.empty());
                return;
            }

            try {
                Event event = Event.parseFrom(optional.get());
                consumer.accept(Optional.of(new EventWrapper(event)));
            } catch (InvalidProtocolBufferException exception) {
                // On a parse failure only an error is logged and the consumer is not called at
                // all, so callers waiting on it get no reply for that id.
                LogUtility.error(logger, "{} Failed to retrieve event {} from the database.", LOG_PREFIX, eventId);
            }
        });
    }

    @Override
    public void getAllFromDatabase(Consumer<Collection<EventWrapper>> consumer) {
        this.getDatabaseRepository().getAllEntriesFromDatabase(list -> {
            Collection<EventWrapper> collection = new ArrayList<>();

            // Entries that fail to parse are skipped after their stack trace is printed, so the
            // collection passed on can be shorter than the stored set.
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
        // Cache entries are added inside the repository callback; the runnable below is created
        // and scheduled without waiting for that callback.
        this.getAllFromDatabase(list -> list.forEach(getEventCacheHandler()::addToCache));

        this.kothEventRunnable = new KothEventRunnable(this, staffModeHandler, vanishHandler,
                server, logger);

        // Bukkit timer arguments are in ticks: first run after a 20-tick delay, then every 5
        // ticks.
        this.kothEventRunnable.runTaskTimer(instance, 20, 5);
    }

    @Override
    public void unload() {
        // The null check lets unload run before any load, or twice in a row, without failing.
        if (this.kothEventRunnable != null) {
            this.kothEventRunnable.cancel();
            this.kothEventRunnable = null;
        }

        // The save is processed only after the timer has been cancelled.
        new KothSaveProcessor(this.logger).process(this);
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Lookups by either interface type resolve to this same instance.
        damascusAPI.bind(IKothEventHandler.class, this);
        damascusAPI.bind(IEventHandler.class, this);
    }

    @Override
    public String getId() {
        return "KOTHEventHandler";
    }
}
