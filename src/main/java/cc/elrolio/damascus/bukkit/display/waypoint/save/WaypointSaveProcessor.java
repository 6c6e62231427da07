package cc.elrolio.damascus.bukkit.display.waypoint.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.api.waypoint.wrapper.WaypointWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

/**
 * A {@link IModuleSaveProcessor} for waypoints.
 *
 * <p>This saves all the changed waypoints and updates their "changed" state in the cache.</p>
 *
 * <p>If there are more changed waypoints than the maximum batch size, the saves are split up into
 * batches of at most that size.</p>
 *
 */
@RequiredArgsConstructor
public class WaypointSaveProcessor implements IModuleSaveProcessor {

    /** The {@link Logger}. */
    private final Logger logger;

    /** The log prefix for {@link WaypointSaveProcessor}. */
    public static final String LOG_PREFIX = "[WaypointSaveProcessor]";

    /**
     * Saves all the changed waypoints and updates their "changed" state in the cache.
     *
     * <p>If there are more changed waypoints than the maximum batch size, the saves are split up
     * into batches of at most that size.</p>
     *
     * @param module The {@link IModule}
     */
    @Override
    public void process(IModule module) {
        if (!(module instanceof IWaypointHandler)) {
            return;
        }

        IWaypointHandler waypointHandler = ((IWaypointHandler) module);

        IWaypointCacheHandler waypointCacheHandler = waypointHandler.getWaypointCacheHandler();

        if (waypointCacheHandler == null) {
            LogUtility.error(this.logger, "{} Waypoint cache handler is null for module: {}",
                LOG_PREFIX, module.getId());
            return;
        }

        // A copy is taken so that removeIf and subList never change the cache's own collection.
        List<WaypointWrapper> waypointWrappers = new ArrayList<>(
            waypointCacheHandler.getAllFromCache());

        // remove all waypoints without the "changed" state
        waypointWrappers.removeIf(waypoint -> !waypoint.isChanged());

        // Nothing changed means no database call is made.
        if (waypointWrappers.isEmpty()) {
            return;
        }

        int size = waypointWrappers.size();

        // Example: 250 changed waypoints with a batch size of 100 give the ranges 0 to 100, 100 to
        // 200 and 200 to 250.
        int batchSize = getMaxBatchSize();

        // if the total is less than or equal to the batch size then save in one batch
        if (size <= batchSize) {
            processBatch(waypointHandler, waypointCacheHandler, waypointWrappers);
            return;
        }

        // split it up into batches of at most the batch size
        for (int index = 0; index < size; index += batchSize) {

            // make sure that the end is at most the length of the full list
            int end = Math.min(index + batchSize, size);

            // subList is a view on the copy, which stays unchanged while the loop runs, so the
            // view remains valid.
            List<WaypointWrapper> batchList = waypointWrappers.subList(index, end);

            // save the current batch
            processBatch(waypointHandler, waypointCacheHandler, batchList);
        }
    }

    /**
     * Processes a batch of waypoints by storing them in the database and reflecting the changes
     * onto the cache.
     *
     * @param waypointHandler The {@link IWaypointHandler}
     * @param waypointCacheHandler The {@link IWaypointCacheHandler}
     * @param waypointWrappers The {@link List} of {@link WaypointWrapper} to process
     */
    private void processBatch(IWaypointHandler waypointHandler,
                              IWaypointCacheHandler waypointCacheHandler, List<WaypointWrapper> waypointWrappers) {
        // Flags are cleared only after the save call returns; if it throws, the remaining
        // waypoints keep their changed state and are picked up by the next pass.
        waypointHandler.saveAllToDatabase(waypointWrappers);

        for (WaypointWrapper waypointWrapper : waypointWrappers) {
            // setChanged returns the wrapper to store, so it must be put back into the cache for
            // the cleared flag to take effect.
            waypointWrapper = waypointWrapper.setChanged(false);

            waypointCacheHandler.addToCache(waypointWrapper);
        }
    }
}
