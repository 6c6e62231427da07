/*
 * Saves the changed events of a conquest module's event cache in batches of at most
 * getMaxBatchSize() events. process skips any module that is not an IConquestEventHandler, then
 * copies and filters the cache's events. Each batch goes through processBatch, which saves it
 * through the handler and then writes the wrappers back to the cache with their changed flag
 * cleared.
 */
package cc.elrolio.damascus.bukkit.general.event.conquest.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IConquestEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

/**
 * Implementation of {@link IModuleSaveProcessor} for conquest event handler
 */
@RequiredArgsConstructor
public class ConquestSaveProcessor implements IModuleSaveProcessor {

    private final Logger logger;

    public static final String LOG_PREFIX = "[KothSaveProcessor]";

    /**
     * Processes the given {@link IModule} module
     *
     * @param module {@link IModule} to process
     */
    @Override
    public void process(IModule module) {
        // Modules of any other type are skipped silently.
        if (!(module instanceof IConquestEventHandler)) {
            return;
        }

        final IConquestEventHandler conquestEventHandler = (IConquestEventHandler) module;
        final IEventCacheHandler eventCacheHandler = conquestEventHandler.getEventCacheHandler();
        if (eventCacheHandler == null) {
            LogUtility.error(
                    logger,
                    "{} Event cache handler is null for module: {}",
                    LOG_PREFIX, module.getId()
            );
            return;
        }

        // The events are copied into a new list so that removeIf below filters this copy and not
        // the collection returned by the cache handler.
        final List<EventWrapper> eventWrappers = new ArrayList<>(
                eventCacheHandler.getAllEvents());
        // Only events marked as changed are saved. If none are changed, nothing is written.
        eventWrappers.removeIf(eventWrapper -> !eventWrapper.isChanged());
        if (eventWrappers.isEmpty()) {
            return;
        }

        final int size = eventWrappers.size();
        final int batchSize = getMaxBatchSize();

        // When everything fits into one batch, the whole filtered list is saved in a single call.
        if (size <= batchSize) {
            this.processBatch(
                    conquestEventHandler,
                    eventCacheHandler,
                    eventWrappers
            );
            return;
        }

        for (int index = 0; index < size; index += batchSize) {
            // Math.min clips the last batch. For example, 250 events with a batch size of 100 give
            // the ranges 0–100, 100–200 and 200–250.
            final int end = Math.min(index + batchSize, size);
            // subList is a view over eventWrappers, not a separate copy.
            final List<EventWrapper> batchList = eventWrappers.subList(index, end);

            this.processBatch(
                    conquestEventHandler,
                    eventCacheHandler,
                    batchList
            );
        }
    }

    private void processBatch(IConquestEventHandler conquestEventHandler,
                              IEventCacheHandler eventCacheHandler,
                              List<EventWrapper> eventWrappers) {
        // Saving happens before the flags are cleared. If saveAllToDatabase throws, the wrappers
        // keep changed set and are picked up again by the next run.
        conquestEventHandler.saveAllToDatabase(eventWrappers);
        eventWrappers.forEach(eventWrapper -> {
            // setChanged returns a wrapper, and that returned wrapper is the one put back into the
            // cache. Reassigning the lambda parameter only affects this local variable.
            eventWrapper = eventWrapper.setChanged(false);
            eventCacheHandler.addToCache(eventWrapper);
        });
    }
}
