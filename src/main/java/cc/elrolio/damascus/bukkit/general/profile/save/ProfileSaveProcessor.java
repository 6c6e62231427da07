/*
 * Writes changed profiles from a profile-handling module back to the database in batches, then
 * re-caches them as unchanged. Modules that are not profile handlers are ignored, and a missing
 * cache handler is logged and skipped. The changed wrappers are filtered from a new list copied
 * from the cache contents, so removing the unchanged ones never alters the cache's own collection.
 */
package cc.elrolio.damascus.bukkit.general.profile.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ProfileSaveProcessor implements IModuleSaveProcessor {

    public static final String LOG_PREFIX = "[ProfileSaveProcessor]";

    private final Logger logger;

    @Override
    public void process(IModule module) {
        if (!(module instanceof IProfileHandler)) {
            return;
        }

        IProfileHandler profileHandler = (IProfileHandler) module;
        IProfileCacheHandler profileCacheHandler = profileHandler.getProfileCacheHandler();
        if (profileCacheHandler == null) {
            this.logger.warning("[ProfileSaveProcessor]Profile cache handler is null for module: " + module.getId());
            return;
        }

        List<ProfileWrapper> profileWrappers = new ArrayList<>(profileCacheHandler.getAllFromCache());
        profileWrappers.removeIf(profileWrapper -> !profileWrapper.isChanged());
        if (profileWrappers.isEmpty()) {
            return;
        }

        int size = profileWrappers.size();
        // Example: 250 changed profiles with a batch size of 100 are saved as slices 0 to 99, 100
        // to 199 and 200 to 249, the last slice cut short by Math.min.
        int batchSize = getMaxBatchSize();
        if (size <= batchSize) {
            processBatch(profileHandler, profileCacheHandler, profileWrappers);
            return;
        }

        for (int index = 0; index < size; index += batchSize) {
            int end = Math.min(index + batchSize, size);
            List<ProfileWrapper> batchList = profileWrappers.subList(index, end);
            processBatch(profileHandler, profileCacheHandler, batchList);
        }
    }

    /**
     * Saves the batch first and only then clears each change flag, putting the wrapper returned by
     * setChanged back into the cache so the next run skips it.
     */
    private void processBatch(IProfileHandler profileHandler, IProfileCacheHandler profileCacheHandler, List<ProfileWrapper> profileWrappers) {
        profileHandler.saveAllToDatabase(profileWrappers);
        profileWrappers.forEach(profileWrapper -> {
            profileWrapper = profileWrapper.setChanged(false);
            profileCacheHandler.addToCache(profileWrapper);
        });
    }
}
