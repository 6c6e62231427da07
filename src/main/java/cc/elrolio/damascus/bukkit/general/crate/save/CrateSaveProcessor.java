/*
 * Saves the crates whose changed flag is set, taking them from the crate module's cache and
 * writing them to the database in batches no larger than getMaxBatchSize. After each batch is
 * saved, every crate in it has its flag cleared and is put back into the cache. Modules that are
 * not a crate handler are ignored.
 */
package cc.elrolio.damascus.bukkit.general.crate.save;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.module.IModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class CrateSaveProcessor implements IModuleSaveProcessor
{
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateSaveProcessor]";

    @Override
    public void process(IModule module)
    {
        if (!(module instanceof ICrateHandler))
            return;

        final ICrateHandler crateHandler = (ICrateHandler) module;
        final ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();

        // Without a cache there is nothing to save, so a warning is logged and the call ends.
        if (crateCacheHandler == null)
        {
            this.logger.warning(LOG_PREFIX + "Crate cache handler is null for module: " + module.getId());
            return;
        }

        // only crates marked as changed need saving
        final List<CrateWrapper> crateWrappers = new ArrayList<>(crateCacheHandler.getAllFromCache());
        // Filtering a copy leaves the cache's own collection untouched.
        crateWrappers.removeIf(crateWrapper -> !crateWrapper.isChanged());

        if (crateWrappers.isEmpty())
            return;

        final int size = crateWrappers.size();
        final int batchSize = this.getMaxBatchSize();

        if (size <= batchSize)
        {
            this.processBatch(crateHandler, crateCacheHandler, crateWrappers);
            return;
        }

        // For example, 250 changed crates with a batch size of 100 give the sublists [0,100),
        // [100,200) and [200,250), with the last one clamped by Math.min.
        for (int index = 0; index < size; index += batchSize)
        {
            final int end = Math.min(index + batchSize, size);
            // subList returns a view of the copied list rather than a new list.
            final List<CrateWrapper> batchList = crateWrappers.subList(index, end);

            this.processBatch(crateHandler, crateCacheHandler, batchList);
        }
    }

    private void processBatch(ICrateHandler crateHandler, ICrateCacheHandler crateCacheHandler, Collection<CrateWrapper> crateWrappers)
    {
        // The save runs before the flags are cleared, so if it throws, the batch keeps its changed
        // flags and is picked up by a later call.
        crateHandler.saveAllToDatabase(crateWrappers);

        crateWrappers.forEach(crateWrapper -> {
            // The wrapper returned by setChanged is the one that gets cached, so the cache holds
            // the instance with the cleared flag.
            crateWrapper = crateWrapper.setChanged(false);
            crateCacheHandler.addToCache(crateWrapper);
        });
    }
}
