package cc.elrolio.damascus.bukkit.general.timer.custom.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerCacheHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.custom.wrapper.CustomTimerWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

/**
 * Writes only the custom timers flagged as changed, in chunks of at most getMaxBatchSize() entries
 * each.
 */
@AllArgsConstructor
public class CustomTimerSaveProcessor implements IModuleSaveProcessor {

    private final Logger logger;

    public static final String LOG_PREFIX = "[CustomTimerSaveProcessor]";


    /*
    Processes changed Custom Timers and saves them to the Database
     */
    @Override
    public void process(final IModule module) {

        // Return when the Module is not a Custom Timer Handler
        if (!(module instanceof ICustomTimerHandler)) return;

        final ICustomTimerHandler customTimerHandler = ((ICustomTimerHandler) module);
        final ICustomTimerCacheHandler customTimerCacheHandler = customTimerHandler.getCustomTimerCacheHandler();

        // Guard Clause when the cache handler is null
        if (customTimerCacheHandler == null) {
            LogUtility.error(this.logger, "{} Custom timer cache handler is null for module: {}", LOG_PREFIX, module.getId());
            return;
        }

        // Collect all Custom Timers that have changed
        final List<CustomTimerWrapper> timerWrappers = new ArrayList<>(customTimerCacheHandler.getAllCustomTimers());
        timerWrappers.removeIf(timerWrapper -> !timerWrapper.isChanged());

        // Return if there are no changed Custom Timers
        if (timerWrappers.isEmpty()) return;

        final int size = timerWrappers.size();
        final int batchSize = this.getMaxBatchSize();

        // Process everything at once when the list of changed Custom Timers fits within the Batch Size limit
        if (size <= batchSize) {

            // Process the list of changed Custom Timers
            this.processBatch(customTimerHandler, customTimerCacheHandler, timerWrappers);
            return;
        }

        // Example: with 250 changed timers and a batch size of 100, the batches are [0,100),
        // [100,200) and [200,250).
        for (int index = 0; index < size; index += batchSize) {

            // Calculate the End Index of the Sublist
            final int end = Math.min(index + batchSize, size);
            // This sublist is a view backed by timerWrappers, which is not changed while batches
            // are processed.
            final List<CustomTimerWrapper> batchList = timerWrappers.subList(index, end);

            // Process the Sublist of changed Custom Timers
            this.processBatch(customTimerHandler, customTimerCacheHandler, batchList);
        }
    }

    /*
    Saves a Collection of changed Custom Timers to the Database
     */
    private void processBatch(final ICustomTimerHandler customTimerHandler, final ICustomTimerCacheHandler customTimerCacheHandler, final List<CustomTimerWrapper> timerWrappers) {

        // Save the list of changed Custom Timers to the Database
        customTimerHandler.saveAllToDatabase(timerWrappers);

        // Iterate through the Sublist and set Changed to false
        timerWrappers.forEach(timerWrapper -> {
            // The wrapper returned by setChanged is registered again, so the cache holds the
            // returned instance under the same upper-cased name.
            timerWrapper = timerWrapper.setChanged(false);
            customTimerCacheHandler.registerCustomTimer(timerWrapper);
        });
    }
}
