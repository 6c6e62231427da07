/*
 * Writes changed inventory restore profiles from a module's cache to the database. Modules that
 * are not restore handlers are ignored, and a missing cache handler is logged before the method
 * returns. Profiles not flagged as changed are dropped, and the rest are saved in slices no larger
 * than getMaxBatchSize. After each slice is saved, its profiles are put back in the cache with the
 * changed flag cleared, so the next run skips them.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreCacheHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class InventoryRestoreSaveProcessor implements IModuleSaveProcessor {

    private final Logger logger;
    public static final String LOG_PREFIX = "[InventoryRestoreSaveProcessor]";

    @Override
    public void process(IModule module) {
        if (!(module instanceof IInventoryRestoreHandler)) {
            return;
        }

        IInventoryRestoreHandler inventoryRestoreHandler =
                (IInventoryRestoreHandler) module;

        IInventoryRestoreCacheHandler inventoryRestoreCacheHandler =
                inventoryRestoreHandler.getInventoryRestoreCacheHandler();

        if (inventoryRestoreCacheHandler == null) {
            LogUtility.error(logger,
                    "{} Inventory restore cache handler is null for module: {}",
                    LOG_PREFIX, module.getId());
            return;
        }

        // Copying into a new ArrayList lets removeIf filter a local list without touching the
        // collection returned by the cache.
        List<InventoryRestoreProfileWrapper> restoreWrappers =
                new ArrayList<>(inventoryRestoreCacheHandler.getAllFromCache());

        restoreWrappers.removeIf(
                restoreWrapper -> !restoreWrapper.isChanged());

        if (restoreWrappers.isEmpty()) {
            return;
        }

        int size = restoreWrappers.size();
        int batchSize = getMaxBatchSize();

        if (size <= batchSize) {
            this.processBatch(inventoryRestoreHandler, inventoryRestoreCacheHandler, restoreWrappers);
            return;
        }

        // With 250 changed profiles and a batch size of 100, the slices are [0,100), [100,200) and
        // [200,250). Math.min keeps the last end within size.
        for (int index = 0; index < size; index += batchSize) {
            int end = Math.min(index + batchSize, size);

            // subList is a view over restoreWrappers, which is not modified while the slices are
            // processed.
            List<InventoryRestoreProfileWrapper> batchList = restoreWrappers.subList(index, end);

            this.processBatch(inventoryRestoreHandler, inventoryRestoreCacheHandler, batchList);
        }
    }

    private void processBatch(IInventoryRestoreHandler inventoryRestoreHandler,
                              IInventoryRestoreCacheHandler cache,
                              Collection<InventoryRestoreProfileWrapper> batchList) {
        // Saving happens before the flag is cleared, so an exception from saveAllToDatabase skips
        // the loop below for this batch and leaves its profiles flagged as changed.
        inventoryRestoreHandler.saveAllToDatabase(batchList);

        batchList.forEach(restoreWrapper -> {
            // The wrapper returned by setChanged(false) is the one put back in the cache.
            restoreWrapper = restoreWrapper.setChanged(false);
            cache.addToCache(restoreWrapper);
        });
    }
}
