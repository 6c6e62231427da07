/*
 * Saves changed kits for modules that are kit handlers and ignores every other module. It copies
 * the cache's kits into a list and drops those whose changed flag is off. It then passes the rest
 * to saveAllToDatabase in slices no larger than getMaxBatchSize. After each slice is saved, each
 * kit's flag is cleared and the wrapper returned by setChanged is put back into the cache.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.api.module.IModule;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class KitSaveProcessor implements IModuleSaveProcessor {
    private final Logger logger;
    public static final String LOG_PREFIX = "[KitSaveProcessor]";

    @Override
    public void process(final IModule module) {

        if (!(module instanceof IKitHandler)) {
            return;
        }

        final IKitHandler kitHandler = (IKitHandler) module;

        final IKitCacheHandler kitCacheHandler = kitHandler.getKitCacheHandler();
        if (kitCacheHandler == null) {
            this.logger.warning(LOG_PREFIX + "Kit cache handler is null for module: " + module.getId());
            return;
        }

        // A copy, so removeIf below does not alter the collection the cache handed out.
        final List<KitWrapper> kitWrappers = new ArrayList<>(kitCacheHandler.getAllFromCache());

        // Remove unchanged kits
        kitWrappers.removeIf(kitWrapper -> !kitWrapper.isChanged());

        if (kitWrappers.isEmpty()) {
            return;
        }

        final int size = kitWrappers.size();
        final int batchSize = this.getMaxBatchSize();

        // If the size is less than or equal to the batch size, process in one go
        if (size <= batchSize) {
            this.processBatch(kitHandler, kitCacheHandler, kitWrappers);
        } else {
            // For example, 250 changed kits with a batch size of 100 give the slices 0 to 100, 100
            // to 200 and 200 to 250.
            for (int i = 0; i < size; i += batchSize) {
                final int end = Math.min(i + batchSize, size);
                // A view over kitWrappers. processBatch only reads it, so the list is never
                // structurally changed while a view is in use.
                final List<KitWrapper> batchList = kitWrappers.subList(i, end);
                processBatch(kitHandler, kitCacheHandler, batchList);
            }
        }
    }

    private void processBatch(final IKitHandler kitHandler, final IKitCacheHandler kitCacheHandler, final List<KitWrapper> kitWrappers) {
        // If this throws, the flags for this slice are not cleared, so those kits stay marked
        // changed.
        kitHandler.saveAllToDatabase(kitWrappers);
        kitWrappers.forEach(kitWrapper -> {
            // setChanged returns a wrapper, and that returned wrapper is the one cached, so the
            // cache ends up holding the copy with the flag cleared.
            kitWrapper = kitWrapper.setChanged(false);
            kitCacheHandler.addToCache(kitWrapper);
        });
    }
}
