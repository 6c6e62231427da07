/*
 * Keeps spawner areas in memory as two maps sharing a lowercased-name key: one holds each cuboid
 * and the other holds the name as first given. Every create and delete is mirrored into a record
 * store under that same key. load rebuilds the maps from the stored records, and unload empties
 * them without touching storage. findArea answers point lookups by scanning cuboids in insertion
 * order. Names match case-insensitively, so "Nether" and "nether" count as one area.
 */
package cc.elrolio.damascus.bukkit.general.spawnergrounds.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.spawnergrounds.handler.ISpawnerGroundsHandler;
import cc.elrolio.damascus.api.spawnergrounds.repository.ISpawnerGroundsRepository;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidCodec;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;

/**
 * Holds the registered spawner areas: a cuboid plus a name, persisted per area via the {@link RecordStore}, and consulted
 * by the spawner grounds listeners to find the area containing a location.
 */
@AllArgsConstructor
public class SpawnerGroundsHandler implements ISpawnerGroundsHandler {

    public static final String LOG_PREFIX = "[SpawnerGroundsHandler]";

    // Cuboids keyed by the lowercased area name, in registration order.
    private final Map<String, CuboidWrapper> areas = new LinkedHashMap<>();
    // Display names keyed by the same lowercased area name.
    private final Map<String, String> names = new LinkedHashMap<>();

    /**
     * Persists one record per area under the lowercased name, holding the display name and the
     * encoded cuboid.
     */
    private final RecordStore<String> recordStore;
    private final Logger logger;

    public SpawnerGroundsHandler(ISpawnerGroundsRepository repository, Logger logger) {
        // Wraps the repository in a RecordStore that shares this logger. The Lombok constructor
        // takes only the store and logger because the two maps are initialised in place.
        this(new RecordStore<>(repository, logger), logger);
    }


    @Override
    public Map<String, CuboidWrapper> getAreas() {
        // Builds a fresh snapshot keyed by display name, so creates or deletes made later don't
        // show up in the returned map.
        Map<String, CuboidWrapper> copy = new LinkedHashMap<>();
        this.areas.forEach((key, value) -> copy.put(this.names.get(key), value));
        return Collections.unmodifiableMap(copy);
    }

    @Override
    public Optional<String> findArea(Location location) {
        // A location without a world can't lie inside any area.
        if (location.getWorld() == null) {
            return Optional.empty();
        }
        // Scans in insertion order and returns the first match, so where areas overlap the one
        // registered earlier wins.
        for (Map.Entry<String, CuboidWrapper> entry : this.areas.entrySet()) {
            if (entry.getValue().contains(location)) {
                return Optional.of(this.names.get(entry.getKey()));
            }
        }
        return Optional.empty();
    }

    @Override
    public boolean create(String name, CuboidWrapper bounds) {
        String key = name.toLowerCase();
        // The duplicate check ignores case. With "Nether" stored, create("nether", ...) returns
        // false and neither memory nor storage changes.
        if (this.areas.containsKey(key)) {
            return false;
        }
        this.areas.put(key, bounds);
        this.names.put(key, name);
        // Both maps are updated before saving, so the area is usable in memory straight away.
        this.recordStore.save(key, DataRecord.create()
                .setString("name", name)
                .setString("bounds", CuboidCodec.encode(bounds)));
        return true;
    }

    @Override
    public boolean delete(String name) {
        String key = name.toLowerCase();
        // Map.remove returns null when no area has this key, which doubles as the existence check.
        if (this.areas.remove(key) == null) {
            return false;
        }
        this.names.remove(key);
        this.recordStore.remove(key);
        return true;
    }

    @Override
    public Collection<String> getNames() {
        // Unmodifiable view over the live map values, so it reflects later creates and deletes.
        return Collections.unmodifiableCollection(this.names.values());
    }

    @Override
    public void load() {
        // Existing entries are not cleared first, so a record whose lowercased name matches an
        // entry already present replaces it.
        for (DataRecord record : this.recordStore.loadAll()) {
            String name = record.getString("name", null);
            CuboidWrapper bounds = CuboidCodec.decode(record.getString("bounds", ""));
            // Records without a name, or whose bounds don't decode to a cuboid, are skipped rather
            // than failing the whole load.
            if (name != null && bounds != null) {
                this.areas.put(name.toLowerCase(), bounds);
                this.names.put(name.toLowerCase(), name);
            }
        }
        LogUtility.info(this.logger, "{} loaded {} areas.", LOG_PREFIX, this.areas.size());
    }

    @Override
    public void unload() {
        // Clears memory only; the stored records remain for the next load.
        this.areas.clear();
        this.names.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(ISpawnerGroundsHandler.class, this);
    }

    @Override
    public String getId() {
        return "SpawnerGroundsHandler";
    }

}
