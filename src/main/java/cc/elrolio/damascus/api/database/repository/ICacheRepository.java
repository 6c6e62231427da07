/*
 * Generic key-value cache contract: add, remove, check keys, list values, and look up with an
 * Optional when absent.
 */
package cc.elrolio.damascus.api.database.repository;

import java.util.Collection;
import java.util.Optional;

public interface ICacheRepository<K, V> {
    void addToCache(K key, V value);
    void removeFromCache(K key);
    Optional<V> getFromCache(K key);
    Collection<V> getAllValuesFromCache();
    boolean existsInCache(K key);
}
