/*
 * Writes changed death bans from the cache to the database when the save pipeline passes in the
 * death ban module. The cached entries are copied and only those flagged as changed are kept. They
 * are then saved in batches of at most getMaxBatchSize. After each batch is saved, its entries
 * have the changed flag cleared and are put back into the cache. Modules of other types are
 * ignored.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class DeathBanSaveProvider implements IModuleSaveProcessor {

    private final Logger logger;
    public static final String LOG_PREFIX = "[DeathBanSaveProcessor]";

    @Override
    public void process(IModule module) {

        // Every module comes through here; any module that is not an IDeathBanHandler returns at
        // once with nothing logged.
        if(!(module instanceof IDeathBanHandler)) {
            return;
        }

        final IDeathBanHandler deathBanHandler = (IDeathBanHandler) module;
        final IDeathBanCacheHandler deathBanCacheHandler = deathBanHandler
                .getDeathBanCacheHandler();

        // Without a cache there is nothing to save, so the error is logged and the save is skipped
        // for this module.
        if(deathBanCacheHandler == null) {
            LogUtility.error(
                    logger,
                    "{} Death ban cache handler is null for module: {}",
                    LOG_PREFIX,
                    module.getId()
            );
            return;
        }

        // Copied so that removeIf and the later subList views work on a private list and leave the
        // collection from getAllFromCache untouched.
        List<DeathbanWrapper> deathbanWrappers = new ArrayList<>(
                deathBanCacheHandler
                        .getAllFromCache()
        );

        deathbanWrappers.removeIf(
                deathbanWrapper -> !deathbanWrapper.isChanged()
        );

        // When no entry has changed, no database call is made.
        if(deathbanWrappers.isEmpty()) {
            return;
        }

        final int size = deathbanWrappers.size();
        final int batchSize = getMaxBatchSize();

        // A list that fits in one batch is saved in a single call without building sublists.
        if(size <= batchSize) {
            processBatch(
                    deathBanHandler,
                    deathBanCacheHandler,
                    deathbanWrappers
            );
            return;
        }

        // Save in chunks of at most batchSize entries
        for(int index = 0; index < size; index += batchSize) {

            // With size 250 and batchSize 100, the ranges are [0,100), [100,200) and [200,250).
            // Math.min keeps the last end from passing size.
            int end = Math.min(index + batchSize, size);

            // subList is a view of deathbanWrappers, which this loop does not change, so the view
            // stays valid.
            final List<DeathbanWrapper> batchList = deathbanWrappers
                    .subList(index, end);

            processBatch(
                    deathBanHandler,
                    deathBanCacheHandler,
                    batchList
            );
        }

    }

    private void processBatch(
            IDeathBanHandler deathBanHandler,
            IDeathBanCacheHandler deathBanCacheHandler,
            Collection<DeathbanWrapper> deathbanWrappers
    ) {

        // The save runs before the flags are cleared. If saveAllToDatabase throws, the forEach is
        // never reached, so the cache is not updated for this batch and no later batch is
        // processed.
        deathBanHandler
                .saveAllToDatabase(
                        deathbanWrappers
                );

        deathbanWrappers.forEach(
                deathbanWrapper -> {

                    // addToCache stores the wrapper that setChanged returns, not the one it was
                    // called on, so this works whether setChanged changes the wrapper itself or
                    // returns a new one.
                    deathbanWrapper = deathbanWrapper
                            .setChanged(
                                    false
                            );

                    deathBanCacheHandler
                            .addToCache(
                                    deathbanWrapper
                            );

                }
        );

    }

}
