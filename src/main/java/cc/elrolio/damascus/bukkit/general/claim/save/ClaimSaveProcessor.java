/*
 * Flushes changed claim lists from a claim module's cache to the database in batches. process
 * skips modules that are not claim handlers, logs and stops if the cache handler is null, copies
 * the cached claim lists and keeps only those flagged as changed, then hands slices no larger than
 * the inherited getMaxBatchSize to processBatch. processBatch saves a slice in one call and then
 * clears each wrapper's changed flag and writes it back to the cache, so a later run skips it
 * unless it changes again.
 */
package cc.elrolio.damascus.bukkit.general.claim.save;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ClaimSaveProcessor implements IModuleSaveProcessor {

    /**
     * Used only to report a missing cache handler.
     */
    private final Logger logger;

    public static final String LOG_PREFIX = "[ClaimSaveProcessor]";

    /**
     * {@inheritDoc}
     */

    @Override
    public void process(IModule module) {
        // Modules that are not claim handlers return silently, so this processor can be run
        // against every module.
        if (!(module instanceof IClaimHandler)) return;
        IClaimHandler claimHandler = (IClaimHandler) module;

        IClaimCacheHandler claimCacheHandler = claimHandler.getClaimCacheHandler();

        if (claimCacheHandler == null) {
            LogUtility.error(logger, "{} Claim cache handler is null for module: {}", LOG_PREFIX, module.getId());
            return;
        }

        // Copying into a new list lets removeIf and subList work on a private list rather than on
        // the collection the cache returned.
        List<ClaimListWrapper> claimListWrappers = new ArrayList<>(claimCacheHandler.getAllClaimsListFromCache());

        // Unchanged wrappers are dropped; if none remain, no database call is made.
        claimListWrappers.removeIf(claimListWrapper -> !claimListWrapper.isChanged());

        if (claimListWrappers.isEmpty()) {
            return;
        }

        int size = claimListWrappers.size();
        int batchSize = getMaxBatchSize();

        // Example: with 250 changed lists and a batch size of 100 the loop saves slices 0–100,
        // 100–200 and 200–250; with 80 changed lists the whole list goes in one call.
        if (size <= batchSize) {
            processBatch(claimHandler, claimCacheHandler, claimListWrappers);
        } else {
            for (int index = 0; index < size; index += batchSize) {
                int end = Math.min(index + batchSize, size);
                // subList is a view over the filtered copy, not a new list.
                List<ClaimListWrapper> batchList = claimListWrappers.subList(index, end);
                processBatch(claimHandler, claimCacheHandler, batchList);
            }
        }
    }

    /**
     * Process a batch of claims
     *
     * @param claimHandler      Claim Handler
     * @param claimCacheHandler Claim Cache Handler
     * @param claimListWrappers Claim List Wrappers
     */


    private void processBatch(IClaimHandler claimHandler, IClaimCacheHandler claimCacheHandler, List<ClaimListWrapper> claimListWrappers) {
        // If this save throws, the forEach below never runs, so these wrappers keep their changed
        // flag and a later call to process picks them up again.
        claimHandler.saveAllToDatabase(claimListWrappers);

        claimListWrappers.forEach(claimListWrapper -> {
            // The wrapper returned by setChanged is what gets written back to the cache.
            claimListWrapper = claimListWrapper.setChanged(false);
            claimCacheHandler.addToCache(claimListWrapper);
        });
    }

}
