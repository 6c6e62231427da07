/*
 * Contract for an in-memory cache of inventory restore profile wrappers, keyed by player UUID,
 * supporting add, remove, single lookup and fetching every cached entry.
 */
package cc.elrolio.damascus.api.staffmode.restore.handler;

import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

public interface IInventoryRestoreCacheHandler {

    void addToCache(InventoryRestoreProfileWrapper inventoryRestoreProfileWrapper);

    void removeFromCache(UUID uniqueId);

    Optional<InventoryRestoreProfileWrapper> getFromCache(UUID uniqueId);

    Collection<InventoryRestoreProfileWrapper> getAllFromCache();
}
