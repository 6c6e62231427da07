/*
 * Keeps spawner placers in a concurrent map keyed by a "world:x:y:z" string and mirrors each
 * change to a RecordStore built on the repository. track and untrack write to both memory and the
 * store. The getters read memory only, so load must fill the map from stored records before
 * lookups can find anything saved earlier. unload clears the map without writing.
 */
package cc.elrolio.damascus.bukkit.general.spawnertracker.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.spawnertracker.handler.ISpawnerTrackerHandler;
import cc.elrolio.damascus.api.spawnertracker.repository.ISpawnerTrackerRepository;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.Location;

/**
 * Keeps who placed each spawner, by block, in memory and in the repository: one record per
 * spawner, keyed by its world and block coordinates.
 */
public class SpawnerTrackerHandler implements ISpawnerTrackerHandler {

    public static final String LOG_PREFIX = "[SpawnerTrackerHandler]";

    /**
     * Wraps the repository; keys are the same block strings used in the placers map.
     */
    private final RecordStore<String> recordStore;
    private final Logger logger;

    /**
     * Placer id and name by block key.
     */
    private final Map<String, Placer> placers = new ConcurrentHashMap<>();

    public SpawnerTrackerHandler(ISpawnerTrackerRepository repository, Logger logger) {
        this.recordStore = new RecordStore<>(repository, logger);
        this.logger = logger;
    }

    @Override
    public void track(Location location, UUID placerUUID, String placerName) {
        String key = keyOf(location);

        // Tracking the same block again replaces its placer in memory and saves a new record under
        // the same key.
        this.placers.put(key, new Placer(placerUUID, placerName));
        this.recordStore.save(key, DataRecord.create()
                .setString("location", key)
                .setUuid("placer", placerUUID)
                .setString("placer_name", placerName));
    }

    @Override
    public Optional<UUID> getPlacer(Location location) {
        // Reads memory only, so this is empty until load or track has put the block in the map.
        return Optional.ofNullable(this.placers.get(keyOf(location))).map(Placer::getUniqueId);
    }

    @Override
    public Optional<String> getPlacerName(Location location) {
        return Optional.ofNullable(this.placers.get(keyOf(location))).map(Placer::getName);
    }

    @Override
    public void untrack(Location location) {
        String key = keyOf(location);

        // The store is only touched when memory held the key, so untracking an unknown block makes
        // no repository call.
        if (this.placers.remove(key) != null) {
            this.recordStore.remove(key);
        }
    }

    @Override
    public void load() {
        // Records without a location or placer are skipped.
        for (DataRecord record : this.recordStore.loadAll()) {
            String key = record.getString("location", null);
            UUID placer = record.getUuid("placer");

            if (key == null || placer == null) {
                continue;
            }

            // A record without a name loads with an empty name.
            this.placers.put(key, new Placer(placer, record.getString("placer_name", "")));
        }

        LogUtility.info(this.logger, "{} loaded {} tracked spawners.", LOG_PREFIX, this.placers.size());
    }

    @Override
    public void unload() {
        // Every change is saved as it happens, so only memory is cleared.
        this.placers.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(ISpawnerTrackerHandler.class, this);
    }

    @Override
    public String getId() {
        return "SpawnerTrackerHandler";
    }

    /**
     * Block coordinates, so any point inside the spawner's block finds it, e.g. "world:10:64:-3".
     */
    private static String keyOf(Location location) {
        // getBlockX and its peers floor the coordinates, so x = -2.5 gives -3. The location must
        // have a world, since getWorld().getName() is called on it.
        return location.getWorld().getName() + ":" + location.getBlockX() + ":" + location.getBlockY() + ":"
                + location.getBlockZ();
    }

    @Getter
    @RequiredArgsConstructor
    private static class Placer {

        private final UUID uniqueId;
        private final String name;

    }
}
