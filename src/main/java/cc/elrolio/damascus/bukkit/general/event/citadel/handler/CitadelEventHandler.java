/*
 * Moves citadel events between the cache and the database and runs their timer. Events are stored
 * as protobuf byte arrays keyed by event id, and reads parse them back into wrappers that are
 * handed to callbacks. load copies every stored event into the cache and starts the repeating
 * runnable. unload cancels that runnable and then saves the cached events through the save
 * processor.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.event.Event;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.event.citadel.save.CitadelSaveProcessor;
import cc.elrolio.damascus.bukkit.general.event.runnable.CitadelEventRunnable;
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

@Getter
@RequiredArgsConstructor
public class CitadelEventHandler implements ICitadelEventHandler {

	private final DamascusPlugin damascusPlugin;

	private final IEventCacheHandler eventCacheHandler;
	private final IDatabaseRepository<String> databaseRepository;
	private final IStaffModeHandler staffModeHandler;
	private final IVanishHandler vanishHandler;

	private final Logger logger;
	private final Server server;

	/**
	 * Set only by load and cleared by unload, so it is null while the handler is not loaded.
	 */
	private CitadelEventRunnable citadelEventRunnable;

	public static final String LOG_PREFIX = "[CitadelEventHandler]";

	@Override
	public void saveToDatabase(EventWrapper eventWrapper) {
		this.databaseRepository.saveToDatabase(eventWrapper.getEventId(), eventWrapper.getEvent().toByteArray());
	}

	@Override
	public void saveAllToDatabase(Collection<EventWrapper> eventWrappers) {
		// Entries are keyed by event id, so if two wrappers share an id only the last one reaches
		// the batch.
		Map<String, byte[]> map = new HashMap<>();
		eventWrappers
				.forEach(eventWrapper -> map.put(eventWrapper.getEventId(), eventWrapper.getEvent().toByteArray()));
		this.databaseRepository.saveBatch(map);
	}

	@Override
	public void removeFromDatabase(String eventId) {
		this.databaseRepository.removeFromDatabase(eventId);
	}

	@Override
	public void removeAllFromDatabase(Collection<String> eventIds) {
		this.databaseRepository.deleteBatch(eventIds);
	}

	@Override
	public void getFromDatabase(String eventId, Consumer<Optional<EventWrapper>> consumer) {
		// The repository answers through a callback, and an absent payload is passed on to the
		// consumer as an empty Optional.
		this.databaseRepository.getFromDatabase(eventId, payload -> {
			if (!payload.isPresent()) {
				consumer.accept(Optional.empty());
				return;
			}

			try {
				Event event = Event.parseFrom(payload.get());

				consumer.accept(Optional.of(new EventWrapper(event)));
			} catch (InvalidProtocolBufferException exception) {
				LogUtility.error(this.logger, "{} Failed to retrieve event {} from the database.", LOG_PREFIX,
						eventId);
			}
		});
	}

	@Override
	public void getAllFromDatabase(Consumer<Collection<EventWrapper>> consumer) {
		this.databaseRepository.getAllEntriesFromDatabase(list -> {
			Collection<EventWrapper> collection = new ArrayList<>();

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
		// Each stored event is added to the cache as the repository hands back its entries.
		this.getAllFromDatabase(list -> list.forEach(this.eventCacheHandler::addToCache));

		// Start the Citadel event runnable
		this.citadelEventRunnable = new CitadelEventRunnable(this,
				this.staffModeHandler, this.vanishHandler, this.server, this.logger);
		// Bukkit timers count in server ticks. The first run waits 20 ticks and later runs come
		// every 5 ticks, which is about one second and then a quarter second at the normal 20
		// ticks per second.
		this.citadelEventRunnable.runTaskTimer(this.damascusPlugin, 20L, 5L);
	}

	@Override
	public void unload() {
		// The null check lets unload run without a prior load, and clearing the field makes a
		// second unload skip the cancel.
		if (this.citadelEventRunnable != null) {
			this.citadelEventRunnable.cancel();
			this.citadelEventRunnable = null;
		}

		// Save all Citadel events on unload.
		new CitadelSaveProcessor(this.logger).process(this);
	}

	@Override
	public void registerBindings(DamascusAPI damascusAPI) {
		// Binds this instance under the interface type, so API callers reach it by asking for
		// ICitadelEventHandler.
		damascusAPI.bind(ICitadelEventHandler.class, this);
	}

	@Override
	public String getId() {
		return "CitadelEventHandler";
	}
}
