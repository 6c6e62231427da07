/*
 * Persistence contract for inventory restore profiles: save, delete singly or in bulk by UUID, and
 * load one or all. Loads return nothing directly; their result is handed to the supplied Consumer,
 * so callers must continue their work inside the callback. The handler also exposes its cache
 * handler, a bound module that can be unloaded.
 */
package cc.elrolio.damascus.api.staffmode.restore.handler;

import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

public interface IInventoryRestoreHandler extends IBoundModule, IUnloadable {

    void saveToDatabase(InventoryRestoreProfileWrapper inventoryRestoreProfileWrapper);

    void saveAllToDatabase(Collection<InventoryRestoreProfileWrapper> inventoryRestoreProfileWrappers);

    void removeFromDatabase(UUID uniqueId);

    void removeAllFromDatabase(Collection<UUID> uniqueIds);

    void getFromDatabase(UUID uniqueId, Consumer<Optional<InventoryRestoreProfileWrapper>> inventoryRestoreProfileWrapperConsumer);

    void getAllFromDatabase(Consumer<Collection<InventoryRestoreProfileWrapper>> inventoryRestoreProfileWrapperCollectionConsumer);

    IInventoryRestoreCacheHandler getInventoryRestoreCacheHandler();
}
