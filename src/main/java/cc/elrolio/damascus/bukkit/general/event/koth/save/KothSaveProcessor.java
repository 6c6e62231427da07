/*
 * Writes a koth module's changed events to the database in batches, then clears each event's
 * changed flag and puts it back into the cache. Other module types are ignored. A missing cache
 * handler is logged as an error. The batch size comes from getMaxBatchSize.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class KothSaveProcessor implements IModuleSaveProcessor {

    private final Logger logger;

    public static final String LOG_PREFIX = "[KothSaveProcessor]";

    @Override
    public void process(IModule module) {
        if (!(module instanceof IKothEventHandler)) {
            return;
        }

        IKothEventHandler kothEventHandler = (IKothEventHandler) module;
        IEventCacheHandler eventCacheHandler = kothEventHandler.getEventCacheHandler();

        if (eventCacheHandler == null) {
            LogUtility.error(logger, "{} Event cache handler is null for module: {}", LOG_PREFIX, module.getId());
            return;
        }

        // The cache's events are copied so that removeIf filters only this local list.
        List<EventWrapper> eventWrappers = new ArrayList<>(eventCacheHandler.getAllEvents());

        eventWrappers.removeIf(eventWrapper -> !eventWrapper.isChanged());

        if (eventWrappers.isEmpty()) {
            return;
        }

        // Split the changed wrappers into batches no larger than the maximum batch size.
        int size = eventWrappers.size();
        int batchSize = getMaxBatchSize();

        // If every changed event fits in one batch, the whole list is saved in a single call.
        if (size <= batchSize) {
            processBatch(kothEventHandler, eventCacheHandler, eventWrappers);
            return;
        }

        // For example, 250 changed events with a batch size of 100 are saved as [0,100), [100,200)
        // and [200,250).
        for (int index = 0; index < size; index += batchSize) {
            int end = Math.min(index + batchSize, size);
            // subList is a view over the local copy, so no new list is allocated per batch.
            List<EventWrapper> batchList = eventWrappers.subList(index, end);

            processBatch(kothEventHandler, eventCacheHandler, batchList);
        }
    }

    private void processBatch(IKothEventHandler kothEventHandler, IEventCacheHandler eventCacheHandler, List<EventWrapper> eventWrappers) {
        // If the save throws, the flags below are never cleared and the remaining batches are
        // skipped.
        kothEventHandler.saveAllToDatabase(eventWrappers);

        eventWrappers.forEach(eventWrapper -> {
            // The wrapper returned by setChanged is the one cached, not the original reference.
            eventWrapper = eventWrapper.setChanged(false);

            eventCacheHandler.addToCache(eventWrapper);
        });
    }
}
