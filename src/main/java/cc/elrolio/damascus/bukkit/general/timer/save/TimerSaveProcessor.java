/*
 * Saves the timer wrappers flagged as changed for any module that is also a timer handler, then
 * clears their flag and puts them back into the cache. Other modules are ignored. When more
 * wrappers changed than getMaxBatchSize() allows, they are sent to saveAllToDatabase in
 * consecutive slices of at most that size.
 */
package cc.elrolio.damascus.bukkit.general.timer.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class TimerSaveProcessor implements IModuleSaveProcessor {

    //<editor-fold desc="Instance Data" defaultstate="collapsed">
    private final Logger logger;
    //</editor-fold>

    //<editor-fold desc="Constants" defaultstate="collapsed">
    public static final String LOG_PREFIX = "[TimerSaveProcessor]";
    //</editor-fold>

    @Override
    public void process(IModule module)
    {
        // The pattern match both tests the type and binds timerHandler, and any other module
        // returns silently.
        if (!(module instanceof ITimerHandler timerHandler))   return;

        ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();

        if (timerCacheHandler == null) {
            LogUtility.error(this.logger, "{} Timer cache handler is null for module: {}", LOG_PREFIX, module.getId());
            return;
        }
        // removeIf filters a local copy, so unchanged wrappers stay in the cache and are simply
        // not saved.
        List<PlayerTimerWrapper> wrappers = new ArrayList<>(timerCacheHandler.getAllFromCache());
        wrappers.removeIf(wrapper -> !wrapper.isChanged());
        //nothing changed, so there is nothing to save
        if (wrappers.isEmpty())    return;

        int size = wrappers.size();
        int maxBatchSize = getMaxBatchSize();

        if (size <= maxBatchSize) {
            this.processBatch(timerHandler, timerCacheHandler, wrappers);
            return;
        }

        //save in batches of at most maxBatchSize wrappers
        for (int index = 0; index < size; index += maxBatchSize) {
            // For example, 250 changed wrappers with a batch size of 100 give slices [0,100),
            // [100,200) and [200,250), and min stops the last one at size.
            int end = Math.min(index + maxBatchSize, size);

            // subList is a view over the local copy, so each batch is a window onto that list, not
            // a new list.
            List<PlayerTimerWrapper> batchList = wrappers.subList(index, end);
            this.processBatch(timerHandler, timerCacheHandler, batchList);
        }
    }

    private void processBatch(
            ITimerHandler timerHandler,
            ITimerCacheHandler timerCacheHandler,
            List<PlayerTimerWrapper> batchList
    )
    {
        // Saving comes before the flag is cleared, so if saveAllToDatabase throws, the wrappers
        // still in this batch keep their changed flag and are picked up again on a later save.
        timerHandler.saveAllToDatabase(batchList);
        batchList
                .forEach(wrapper -> {
                    // setChanged returns a wrapper, and that return value is what gets cached, so
                    // it replaces the lambda's local reference.
                    wrapper = wrapper.setChanged(false);
                    timerCacheHandler.addToCache(wrapper);
                });
    }
}
