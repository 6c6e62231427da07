/*
 * Persists the citadel events flagged as changed, writing them through the citadel handler in
 * batches. Each saved event then goes back into the cache with its changed flag cleared. Modules
 * that are not citadel handlers are ignored.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class CitadelSaveProcessor implements IModuleSaveProcessor {
    
    private final Logger logger;
    
    public static final String LOG_PREFIX = "[KothSaveProcessor]";
    
    @Override
    public void process(IModule module) {
        if (!(module instanceof ICitadelEventHandler)) {
            return;
        }
        
        ICitadelEventHandler citadelEventHandler = (ICitadelEventHandler) module;
        IEventCacheHandler eventCacheHandler = citadelEventHandler.getEventCacheHandler();
        if (eventCacheHandler == null) {
            LogUtility.error(logger, "{} Event cache handler is null for module: {}", LOG_PREFIX, module.getId());
            return;
        }
        
        // Copying the cache's events lets removeIf and the later subList views work on a separate
        // list rather than the collection the cache returns.
        List<EventWrapper> eventWrappers = new ArrayList<>(eventCacheHandler.getAllEvents());
        eventWrappers.removeIf(eventWrapper -> !eventWrapper.isChanged());
        
        if (eventWrappers.isEmpty()) {
            return;
        }
        
        int size = eventWrappers.size();
        int batchSize = getMaxBatchSize();
        if (size <= batchSize) {
            processBatch(citadelEventHandler, eventCacheHandler, eventWrappers);
            return;
        }
        
        // With a batch size of 100 and 250 changed events, the loop saves indexes 0-99, 100-199
        // and 200-249, and Math.min keeps the last end inside the list.
        for (int index = 0; index < size; index += batchSize) {
            int end = Math.min(index + batchSize, size);
            List<EventWrapper> batchList = eventWrappers.subList(index, end);
            processBatch(citadelEventHandler, eventCacheHandler, batchList);
        }
    }
    
    private void processBatch(ICitadelEventHandler citadelEventHandler, IEventCacheHandler eventCacheHandler, List<EventWrapper> eventWrappers) {
        // Saving comes before the flag is cleared, so an event is only marked unchanged after
        // saveAllToDatabase returns without throwing.
        citadelEventHandler.saveAllToDatabase(eventWrappers);
        eventWrappers.forEach(eventWrapper -> {
            // The wrapper returned by setChanged is the one put into the cache, not the reference
            // taken from the batch.
            eventWrapper = eventWrapper.setChanged(false);
            eventCacheHandler.addToCache(eventWrapper);
        });
    }
    
}
