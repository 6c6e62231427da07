/*
 * Encodes DataRecords with toBytes before writing them and decodes stored bytes with fromBytes on
 * the way back. Each read passes a consumer that stores the answer in an AtomicReference, then
 * blocks in await until the repository's future completes. If the consumer never runs, the
 * reference's initial value (empty) is the answer.
 */
package cc.elrolio.damascus.api.database.record;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Blocking DataRecord access over a repository: every call returns once the backend has answered.
 * Failures are logged rather than thrown; a failed read answers as if nothing were stored, and a
 * stored value that cannot be decoded is skipped.
 */
public class RecordStore<K> {

    private final IDatabaseRepository<K> repository;
    private final Logger logger;

    public RecordStore(IDatabaseRepository<K> repository, Logger logger) {
        this.repository = repository;
        this.logger = logger;
    }

    public void save(K key, DataRecord record) {
        try {
            // toBytes runs inside the try, so an encoding failure is logged here along with any
            // write failure.
            this.repository.saveToDatabase(key, record.toBytes());
        } catch (RuntimeException exception) {
            this.logger.log(Level.SEVERE, "Failed to save record " + key, exception);
        }
    }

    public void saveAll(Map<K, DataRecord> records) {
        Map<K, byte[]> entries = new HashMap<>();
        // Encoding runs outside the try, so a failure here reaches the caller instead of being
        // logged.
        records.forEach((key, record) -> entries.put(key, record.toBytes()));

        try {
            this.repository.saveBatch(entries);
        } catch (RuntimeException exception) {
            this.logger.log(Level.SEVERE, "Failed to save " + records.size() + " records", exception);
        }
    }

    public Optional<DataRecord> get(K key) {
        AtomicReference<Optional<byte[]>> result = new AtomicReference<>(Optional.empty());
        // A failed read returns empty even if the consumer had already stored a value.
        if (!this.await(this.repository.getFromDatabase(key, result::set), "record " + key)) {
            return Optional.empty();
        }

        // Bytes that cannot be decoded also give empty, so callers cannot tell them apart from a
        // missing record.
        return result.get().flatMap(bytes -> this.decode(bytes, key));
    }

    public void remove(K key) {
        try {
            this.repository.removeFromDatabase(key);
        } catch (RuntimeException exception) {
            this.logger.log(Level.SEVERE, "Failed to remove record " + key, exception);
        }
    }

    public List<DataRecord> loadAll() {
        AtomicReference<Collection<byte[]>> result = new AtomicReference<>(new ArrayList<>());
        List<DataRecord> records = new ArrayList<>();
        if (!this.await(this.repository.getAllEntriesFromDatabase(result::set), "all records")) {
            return records;
        }

        result.get().forEach(bytes -> this.decode(bytes, "entry").ifPresent(records::add));
        return records;
    }

    private boolean await(CompletableFuture<Void> future, String what) {
        try {
            // join blocks the calling thread. It wraps a failure in CompletionException, which is
            // a RuntimeException and is caught below.
            future.join();
            return true;
        } catch (RuntimeException exception) {
            this.logger.log(Level.SEVERE, "Failed to load " + what, exception);
            return false;
        }
    }

    private Optional<DataRecord> decode(byte[] bytes, Object key) {
        try {
            return Optional.of(DataRecord.fromBytes(bytes));
        } catch (Exception exception) {
            this.logger.log(Level.SEVERE, "Skipped undecodable record " + key, exception);
            return Optional.empty();
        }
    }
}
