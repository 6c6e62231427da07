package cc.elrolio.damascus.api.database.repository;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/**
 * Storage of serialized values (protobuf bytes or encoded records) keyed by K, one implementation
 * per backend. Writes run on the calling thread and throw when the backend fails; reads run in
 * the background and hand their result to the consumer, on the repository's thread. The returned
 * future completes once the consumer has run, or exceptionally when the read failed, in which case
 * the consumer is never called.
 */
public interface IDatabaseRepository<K> extends AutoCloseable {

    /**
     * Inserts the value, or replaces the one stored under the same key.
     */
    void saveToDatabase(K key, byte[] value);

    /**
     * Saves every entry in one transaction.
     */
    void saveBatch(Map<K, byte[]> entries);

    /**
     * Deletes whatever is stored under the key.
     */
    void removeFromDatabase(K key);

    /**
     * Deletes every listed key; an empty collection changes nothing.
     */
    void deleteBatch(Collection<K> keys);

    /**
     * An empty Optional means nothing is stored under the key.
     */
    CompletableFuture<Void> getFromDatabase(K key, Consumer<Optional<byte[]>> consumer);

    /**
     * The consumer gets every stored value without its key, and an empty collection when nothing
     * is stored.
     */
    CompletableFuture<Void> getAllEntriesFromDatabase(Consumer<Collection<byte[]>> consumer);
}
