/*
 * Implements the byte-level save, delete and load operations against a single collection. Every
 * write is a replace-with-upsert or delete keyed by the key's text form. Each batch method sends
 * one request for the whole input. Reads pass a lambda and the caller's consumer to the inherited
 * read, which returns the future callers wait on.
 */
package cc.elrolio.damascus.api.database.mongodb.repository;

import cc.elrolio.damascus.api.database.repository.AbstractRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.model.Filters;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.model.ReplaceOneModel;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.model.ReplaceOptions;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.model.WriteModel;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;
import cc.elrolio.damascus.bukkit.internal.org.bson.types.Binary;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/**
 * Keeps one document per key in the given collection: the key's text form as _id and the value as
 * binary "data". Reads run on a background thread. The client belongs to the MongoHandler, which
 * closes it.
 */
public abstract class AbstractMongoRepository<K> extends AbstractRepository<K> {

    /**
     * With upsert, replaceOne inserts when no document has that _id, so one save path serves both
     * new and existing keys.
     */
    private static final ReplaceOptions UPSERT = new ReplaceOptions().upsert(true);

    private final MongoCollection<Document> collection;

    protected AbstractMongoRepository(MongoCollection<Document> collection) {
        // Example: a collection named "claims" gives the parent the name "damascus-mongo-claims".
        super("damascus-mongo-" + collection.getNamespace().getCollectionName());
        this.collection = collection;
    }

    @Override
    public void saveToDatabase(K key, byte[] value) {
        // Keys become ids through String.valueOf, so two keys with the same text form share one
        // document.
        String id = String.valueOf(key);
        this.collection.replaceOne(Filters.eq("_id", id), toDocument(id, value), UPSERT);
    }

    @Override
    public void saveBatch(Map<K, byte[]> entries) {
        // Returns early because the driver's bulkWrite rejects an empty list of writes.
        if (entries.isEmpty()) {
            return;
        }

        List<WriteModel<Document>> writes = new ArrayList<>();
        entries.forEach((key, value) -> {
            String id = String.valueOf(key);
            writes.add(new ReplaceOneModel<>(Filters.eq("_id", id), toDocument(id, value), UPSERT));
        });
        // Sends all the upserts in a single request instead of one round trip per entry.
        this.collection.bulkWrite(writes);
    }

    @Override
    public void removeFromDatabase(K key) {
        this.collection.deleteOne(Filters.eq("_id", String.valueOf(key)));
    }

    @Override
    public void deleteBatch(Collection<K> keys) {
        if (keys.isEmpty()) {
            return;
        }

        List<String> ids = new ArrayList<>();
        keys.forEach(key -> ids.add(String.valueOf(key)));
        // Removes every document whose _id is in the list. Ids with no matching document are
        // ignored.
        this.collection.deleteMany(Filters.in("_id", ids));
    }

    @Override
    public CompletableFuture<Void> getFromDatabase(K key, Consumer<Optional<byte[]>> consumer) {
        // first() returns null when nothing matches, which becomes Optional.empty for the
        // consumer.
        return this.read(() -> Optional.ofNullable(this.collection.find(Filters.eq("_id", String.valueOf(key))).first())
                .map(AbstractMongoRepository::toBytes), consumer);
    }

    @Override
    public CompletableFuture<Void> getAllEntriesFromDatabase(Consumer<Collection<byte[]>> consumer) {
        return this.read(() -> {
            List<byte[]> entries = new ArrayList<>();
            // Reads every document in the collection. The ids are dropped and only the data bytes
            // are kept.
            this.collection.find().forEach(document -> entries.add(toBytes(document)));
            return entries;
        }, consumer);
    }

    private static Document toDocument(String id, byte[] value) {
        return new Document("_id", id).append("data", new Binary(value));
    }

    private static byte[] toBytes(Document document) {
        return document.get("data", Binary.class).getData();
    }
}
