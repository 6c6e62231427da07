// Stand-in for the Hephaestus rank plug-in's UUID-to-name cache, kept in a map.
package cc.elrolio.hephaestus.api;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UUIDCache {
    private final Map<UUID, String> names = new ConcurrentHashMap<>();

    public Optional<String> getNameByUniqueIdFromInternalCache(UUID uniqueId) {
        return Optional.ofNullable(names.get(uniqueId));
    }

    public void update(UUID uniqueId, String name) {
        names.put(uniqueId, name);
    }
}
