/*
 * Writes changed reclaim entries to the database when the save process hands it a module, and
 * ignores any module that is not a reclaim handler. It copies the cache contents and keeps only
 * the wrappers flagged as changed. It then saves them through the handler in chunks no larger than
 * getMaxBatchSize. After each chunk is saved, every wrapper in it is cleared of its changed flag
 * and put back into the cache, so later passes skip it unless it changes again.
 */
package cc.elrolio.damascus.bukkit.general.reclaim.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimCacheHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ReclaimSaveProcessor implements IModuleSaveProcessor {

    public static final String LOG_PREFIX = "[ReclaimSaveProcessor]";

    private final Logger logger;

    @Override
    public void process(IModule module) {
        if (!(module instanceof IReclaimHandler)) {
            return;
        }

        final IReclaimHandler reclaimHandler = (IReclaimHandler) module;
        final IReclaimCacheHandler reclaimCacheHandler = reclaimHandler.getReclaimCacheHandler();

        if (reclaimCacheHandler == null) {
            LogUtility.error(this.logger, "{} Reclaim cache handler is null for module: {}", LOG_PREFIX, module.getId());
            return;
        }

        // The wrappers are copied into a new list so that removeIf drops entries only from this
        // list and not from the collection the cache returned.
        List<ReclaimWrapper> reclaimWrappers = new ArrayList<>(reclaimCacheHandler.getAllFromCache());
        reclaimWrappers.removeIf(reclaimWrapper -> !reclaimWrapper.isChanged());

        if (reclaimWrappers.isEmpty()) {
            return;
        }

        final int size = reclaimWrappers.size();
        final int batchSize = this.getMaxBatchSize();

        // A change set that fits in one batch is saved in a single call, without building
        // sublists.
        if (size <= batchSize) {
            this.processBatch(reclaimHandler, reclaimCacheHandler, reclaimWrappers);
            return;
        }

        // Walks the list in fixed steps. For example, 250 changed wrappers with a batch size of
        // 100 give the ranges 0–100, 100–200 and 200–250, the last one cut short by Math.min.
        for (int index = 0; index < size; index += batchSize) {
            int end = Math.min(index + batchSize, size);
            List<ReclaimWrapper> batchList = reclaimWrappers.subList(index, end);
            this.processBatch(reclaimHandler, reclaimCacheHandler, batchList);
        }
    }

    private void processBatch(IReclaimHandler reclaimHandler, IReclaimCacheHandler reclaimCacheHandler, List<ReclaimWrapper> reclaimWrappers) {
        reclaimHandler.saveAllToDatabase(reclaimWrappers);

        reclaimWrappers.forEach(reclaimWrapper -> {
            // The wrapper returned by setChanged is the one put back into the cache, so the cache
            // holds an unchanged entry once the save call has returned.
            reclaimWrapper = reclaimWrapper.setChanged(false);
            reclaimCacheHandler.addToCache(reclaimWrapper);
        });
    }
}
