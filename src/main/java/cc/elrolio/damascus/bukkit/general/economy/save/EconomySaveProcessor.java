/*
 * Writes changed economy entries from the cache to the database and marks them unchanged
 * afterwards. It acts only on modules that are economy handlers. It copies the cached wrappers,
 * keeps only those marked changed, and saves them in batches no larger than the maximum batch
 * size. Each saved wrapper is then cached again with its changed flag cleared, so the next run
 * skips it unless it is modified again.
 */
package cc.elrolio.damascus.bukkit.general.economy.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.economy.wrapper.EconomyWrapper;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class EconomySaveProcessor implements IModuleSaveProcessor {

    private final Logger logger;

    public final static String LOG_PREFIX = "[EconomySaveProcessor]";

    @Override
    public void process(IModule module) {

        // Other module types reach this processor too and are ignored.
        if (!(module instanceof IEconomyHandler)) {
            return;
        }

        IEconomyHandler economyHandler = (IEconomyHandler) module;
        IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();

        if (economyCacheHandler == null) {

            LogUtility.error(this.logger, "{} Economy cache handler is null for module: {}",
                    LOG_PREFIX, module.getId());

            return;

        }

        // The copy means the removeIf below trims only this local list and never the cache itself.
        List<EconomyWrapper> economyWrappers = new ArrayList<>(economyCacheHandler.getAllEconomyWrappers());

        // Remove all EconomyWrappers that haven't been modified since the last save.
        economyWrappers.removeIf(economyWrapper -> !economyWrapper.isChanged());

        // With nothing changed, no database call is made.
        if (economyWrappers.isEmpty()) {
            return;
        }

        int size = economyWrappers.size();
        int batchSize = this.getMaxBatchSize();

        if (size <= batchSize) {
            this.processBatch(economyHandler, economyCacheHandler, economyWrappers);
        } else {

            // Example: 250 changed wrappers with a batch size of 100 give sublists [0,100),
            // [100,200) and [200,250); Math.min caps the last end index at 250.
            for (int i = 0; i < size; i += batchSize) {

                int endIndex = Math.min(i + batchSize, size);
                // subList returns a view of the local copy, which is not changed while batches are
                // processed, so each view stays valid.
                List<EconomyWrapper> batchList = economyWrappers.subList(i, endIndex);
                this.processBatch(economyHandler, economyCacheHandler, batchList);

            }

        }

    }

    private void processBatch(IEconomyHandler economyHandler,
                              IEconomyCacheHandler economyCacheHandler,
                              List<EconomyWrapper> economyWrappers) {

        // The batch is saved before any flag is cleared, so if the save throws, these wrappers
        // stay marked as changed in the cache.
        economyHandler.saveAllToDatabase(economyWrappers);

        // Recache all saved Economies, as they now have isChanged() == false.
        economyWrappers.forEach(economyWrapper -> {
            // setChanged returns the wrapper to cache, and that returned object is what is stored
            // in place of the cached entry.
            economyWrapper = economyWrapper.setChanged(false);
            economyCacheHandler.cacheEconomyWrapper(economyWrapper);
        });

    }

}
