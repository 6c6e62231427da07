/*
 * Keeps snapshot profiles in memory keyed by each profile's UUID, using a ConcurrentHashMap so
 * calls from different threads can share the map without outside locking. Adding a profile whose
 * UUID is already present replaces the earlier one, and lookups wrap a missing entry in an empty
 * Optional.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.handler;

import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreCacheHandler;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class InventoryRestoreCacheHandler implements IInventoryRestoreCacheHandler {

    private final Map<UUID, InventoryRestoreProfileWrapper> snapshotMap;

    public InventoryRestoreCacheHandler() {
        this.snapshotMap = new ConcurrentHashMap<>();
    }

    @Override
    public void addToCache(InventoryRestoreProfileWrapper restoreProfileWrapper) {
        this.snapshotMap.put(restoreProfileWrapper.getUniqueId(), restoreProfileWrapper);
    }

    @Override
    public void removeFromCache(UUID uniqueId) {
        this.snapshotMap.remove(uniqueId);
    }

    @Override
    public Optional<InventoryRestoreProfileWrapper> getFromCache(UUID uniqueId) {
        return Optional.ofNullable(this.snapshotMap.get(uniqueId));
    }

    @Override
    public Collection<InventoryRestoreProfileWrapper> getAllFromCache() {
        // Returns the map's live values view, so later adds and removes show through it.
        return this.snapshotMap.values();
    }
}
