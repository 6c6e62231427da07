/*
 * Persists waypoints and manages their lifecycle. Each wrapper's protobuf Waypoint is stored as
 * bytes in a String-keyed repository, and reads come back through callbacks and are parsed again.
 * load fills the cache from the database, then starts WaypointRunnable on an asynchronous timer.
 * unload first runs WaypointSaveProcessor over this handler, then removes the waypoint markers
 * from every online player. waypointRunnable stays null until load has run.
 */
package cc.elrolio.damascus.bukkit.display.waypoint.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.waypoint.Waypoint;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.api.waypoint.wrapper.WaypointWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.display.waypoint.runnable.WaypointRunnable;
import cc.elrolio.damascus.bukkit.display.waypoint.save.WaypointSaveProcessor;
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
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class WaypointHandler implements IWaypointHandler {

    @Getter private final DamascusPlugin instance;
    @Getter private final IWaypointCacheHandler waypointCacheHandler;
    @Getter private final IDatabaseRepository<String> databaseRepository;
    @Getter private final Server server;
    @Getter private final Logger logger;

    @Getter private BukkitRunnable waypointRunnable;

    public static final String LOG_PREFIX = "[WaypointHandler]";

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Registers this instance under IWaypointHandler so other parts can look it up through the
        // API.
        damascusAPI.bind(IWaypointHandler.class, this);
    }

    @Override
    public void saveToDatabase(WaypointWrapper waypointWrapper) {
        // The database key keeps the id's original case, unlike the cache, which upper-cases it.
        databaseRepository.saveToDatabase(waypointWrapper.getWaypointId(), waypointWrapper.getWaypoint().toByteArray());
    }

    @Override
    public void saveAllToDatabase(Collection<WaypointWrapper> waypointWrappers) {
        Map<String, byte[]> map = new HashMap<>();
        // The HashMap is case-sensitive, so two wrappers with the same id leave only the later
        // one. "Spawn" and "SPAWN" would still be saved as two separate rows.
        waypointWrappers.forEach(waypoint -> map.put(waypoint.getWaypointId(), waypoint.getWaypoint().toByteArray()));

        databaseRepository.saveBatch(map);
    }

    @Override
    public void removeFromDatabase(String waypointId) {
        databaseRepository.removeFromDatabase(waypointId);
    }

    @Override
    public void removeAllFromDatabase(Collection<String> waypointIds) {
        databaseRepository.deleteBatch(waypointIds);
    }

    @Override
    public void getFromDatabase(String waypointId, Consumer<Optional<WaypointWrapper>> consumer) {
        // The result reaches the caller only through the consumer, which receives an empty
        // Optional when no row exists.
        databaseRepository.getFromDatabase(waypointId, entry -> {

            if (!entry.isPresent()) {
                consumer.accept(Optional.empty());
                return;
            }

            try {
                Waypoint waypoint = Waypoint.parseFrom(entry.get());
                consumer.accept(Optional.of(new WaypointWrapper(waypoint)));
            } catch (InvalidProtocolBufferException exception) {
                // A corrupt row also gives an empty Optional, so callers see it as missing; only
                // the log line tells the two cases apart.
                consumer.accept(Optional.empty());
                LogUtility.error(logger, "{} Failed to load waypoint {} from the database", LOG_PREFIX, waypointId);
            }
        });
    }

    @Override
    public void getAllFromDatabase(Consumer<Collection<WaypointWrapper>> consumer) {
        databaseRepository.getAllEntriesFromDatabase(entries -> {
            Collection<WaypointWrapper> collection = new ArrayList<>();
            entries.forEach(entry -> {
                // A row that fails to parse is skipped, and the rest are still delivered in the
                // collection.
                try {
                    Waypoint waypoint = Waypoint.parseFrom(entry);
                    collection.add(new WaypointWrapper(waypoint));
                } catch (InvalidProtocolBufferException exception) {
                    exception.printStackTrace();
                }
            });
            consumer.accept(collection);
        });
    }

    @Override
    public void load() {
        // Filling the cache happens whenever the repository invokes the callback; the timer below
        // is started without waiting for it.
        getAllFromDatabase(entries -> {
            entries.forEach(waypointCacheHandler::addToCache);
        });

        this.waypointRunnable = new WaypointRunnable(this, server, logger);
        // Delay and period are in ticks; at 20 ticks per second it first runs after one second and
        // then once a second, off the main server thread.
        this.waypointRunnable.runTaskTimerAsynchronously(this.instance, 20L, 20L);
    }

    @Override
    public void unload() {
        // Saving happens before clearing the displays, while the cache still holds every waypoint.
        new WaypointSaveProcessor(logger).process(this);

        for (Player player : this.server.getOnlinePlayers()) {
            waypointCacheHandler.clearWaypoints(player);
        }
    }

    @Override
    public String getId() {
        // Fixed identifier for this handler.
        return "WaypointHandler";
    }
}
