package cc.elrolio.damascus.api.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.profile.Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The round trip every storage backend must pass: save, load, overwrite, batch save, load all,
 * remove and batch delete, with profile messages as the stored values.
 */
final class RepositoryRoundTrip {

    private RepositoryRoundTrip() {
    }

    static void check(IDatabaseRepository<UUID> repository) throws Exception {
        UUID first = UUID.randomUUID();
        UUID second = UUID.randomUUID();
        UUID third = UUID.randomUUID();

        repository.saveToDatabase(first, profile(first, 1));
        assertEquals(1, Profile.parseFrom(load(repository, first).orElseThrow()).getTotalKills());
        assertTrue(load(repository, UUID.randomUUID()).isEmpty());

        Map<UUID, byte[]> batch = new HashMap<>();
        batch.put(first, profile(first, 5));
        batch.put(second, profile(second, 2));
        batch.put(third, profile(third, 3));
        repository.saveBatch(batch);

        List<Integer> kills = new ArrayList<>();
        for (byte[] bytes : loadAll(repository)) {
            kills.add(Profile.parseFrom(bytes).getTotalKills());
        }
        kills.sort(null);
        assertEquals(Arrays.asList(2, 3, 5), kills);

        repository.removeFromDatabase(first);
        assertTrue(load(repository, first).isEmpty());
        repository.deleteBatch(Arrays.asList(second, third));
        assertTrue(loadAll(repository).isEmpty());
    }

    private static byte[] profile(UUID uniqueId, int kills) {
        return Profile.newBuilder().setUniqueId(uniqueId.toString()).setTotalKills(kills).build().toByteArray();
    }

    private static Optional<byte[]> load(IDatabaseRepository<UUID> repository, UUID key) {
        AtomicReference<Optional<byte[]>> result = new AtomicReference<>();
        repository.getFromDatabase(key, result::set).join();
        return result.get();
    }

    private static Collection<byte[]> loadAll(IDatabaseRepository<UUID> repository) {
        AtomicReference<Collection<byte[]>> result = new AtomicReference<>();
        repository.getAllEntriesFromDatabase(result::set).join();
        return result.get();
    }
}
