/*
 * Adds an in-memory map alongside the collection. The cache methods touch only this map and never
 * the database, so callers must keep the two in step themselves. Because the map is a
 * ConcurrentHashMap, threads can use it at the same time, but it rejects null keys and values.
 */
package cc.elrolio.damascus.api.database.mongodb.repository.impl;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.api.database.repository.ICacheRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MongoDB repository that also keeps decoded values in an in-memory map keyed like the collection.
 */
public abstract class AbstractMongoMapRepository<K, V> extends AbstractMongoRepository<K>
        implements ICacheRepository<K, V> {

    private final Map<K, V> cache = new ConcurrentHashMap<>();

    protected AbstractMongoMapRepository(MongoCollection<Document> collection) {
        super(collection);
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
        return Optional.ofNullable(this.cache.get(key));
    }

    @Override
    public Collection<V> getAllValuesFromCache() {
        // Returns a live view of the map rather than a copy, so later adds and removes show
        // through it.
        return this.cache.values();
    }

    @Override
    public boolean existsInCache(K key) {
        return this.cache.containsKey(key);
    }
}
