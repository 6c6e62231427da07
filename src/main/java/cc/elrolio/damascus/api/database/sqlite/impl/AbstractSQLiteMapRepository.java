/*
 * Adds an in-memory map of decoded values on top of the SQLite table repository. The map and the
 * table are separate: nothing here writes a cached value to the table or fills the map from it.
 */
package cc.elrolio.damascus.api.database.sqlite.impl;

import cc.elrolio.damascus.api.database.repository.ICacheRepository;
import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SQLite repository that also keeps decoded values in an in-memory map keyed like the table.
 */
public abstract class AbstractSQLiteMapRepository<K, V> extends AbstractSQLiteRepository<K>
        implements ICacheRepository<K, V> {

    /**
     * A ConcurrentHashMap, so several threads can use it at once; it rejects null keys and null
     * values.
     */
    private final Map<K, V> cache = new ConcurrentHashMap<>();

    protected AbstractSQLiteMapRepository(File dataFolder, String databaseName, String tableName) {
        super(dataFolder, databaseName, tableName);
    }

    @Override
    public void addToCache(K key, V value) {
        this.cache.put(key, value);
    }

    @Override
    public void removeFromCache(K key) {
        this.cache.remove(key);
    }

    @Override
    public Optional<V> getFromCache(K key) {
        // A missing key gives null from get, which Optional.ofNullable turns into an empty
        // Optional.
        return Optional.ofNullable(this.cache.get(key));
    }

    @Override
    public Collection<V> getAllValuesFromCache() {
        // Returns the map's live values view, not a copy, so later puts and removes show through
        // it.
        return this.cache.values();
    }

    @Override
    public boolean existsInCache(K key) {
        return this.cache.containsKey(key);
    }
}
