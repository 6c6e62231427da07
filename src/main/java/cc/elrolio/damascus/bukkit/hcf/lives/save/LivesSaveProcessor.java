package cc.elrolio.damascus.bukkit.hcf.lives.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

/**
 * Writes changed lives wrappers to the database in batches and then recaches them as unchanged.
 */
@RequiredArgsConstructor
public class LivesSaveProcessor implements IModuleSaveProcessor {

    private final Logger logger;

    /**
     * Put in front of every message this processor logs.
     */
    public static final String LOG_PREFIX = "[LivesSaveProcessor]";

    @Override
    public void process(IModule module) {

        // Modules other than the lives handler are ignored, so this processor can run for every
        // module.
        if (!(module instanceof ILivesHandler livesHandler)) {
            return;
        }

        final ILivesCacheHandler livesCacheHandler = livesHandler.getLivesCacheHandler();

        if (livesCacheHandler == null) {
            // A lives module without a cache is logged and skipped instead of failing the whole
            // save run.
            LogUtility.error(this.logger, "{} Lives cache handler is null for module: {}", LOG_PREFIX, module.getId());
            return;
        }

        // Copied so removeIf and subList work on a snapshot rather than the cache itself.
        final List<LivesWrapper> livesWrappers = new ArrayList<>(livesCacheHandler.getAllFromCache());

        // Only entries marked changed are written; unchanged ones are skipped.
        livesWrappers.removeIf(livesWrapper -> !livesWrapper.isChanged());

        if (livesWrappers.isEmpty()) {
            return;
        }

        final int size = livesWrappers.size();
        // The batch size must be positive; with 0 the index would never advance.
        final int batchSize = this.getMaxBatchSize();

        // Example: with batchSize 100, 250 changed entries are saved as 100, 100 and 50.
        for (int index = 0; index < size; index += batchSize) {
            final int end = Math.min(index + batchSize, size);
            // Each batch is a subList view of the snapshot. An exception in one batch stops the
            // loop, and later batches stay changed until the next pass.
            this.processBatch(livesHandler, livesCacheHandler, livesWrappers.subList(index, end));
        }
    }

    private void processBatch(ILivesHandler livesHandler, ILivesCacheHandler livesCacheHandler,
                              List<LivesWrapper> livesWrappers) {

        // Saved first and only then marked unchanged, so entries stay changed for the next pass
        // if the save throws.
        livesHandler.saveAllToDatabase(livesWrappers);

        // setChanged returns the wrapper, which is cached in place of the old one.
        livesWrappers.forEach(livesWrapper -> livesCacheHandler.addToCache(livesWrapper.setChanged(false)));
    }

}
