/*
 * Saves a teams module's changed teams to the database, in batches no larger than getMaxBatchSize.
 * Any other module is ignored. After a batch is saved, each of its teams has its changed flag
 * cleared and is written back to the cache. That way a later save skips the team until it changes
 * again.
 */
package cc.elrolio.damascus.bukkit.general.team.save;

import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

/**
 * A module save processor for the teams module
 */
@AllArgsConstructor
public class TeamSaveProcessor implements IModuleSaveProcessor {

    private final Logger logger;

    public final static String LOG_PREFIX = "[TeamSaveProcessor]";

    @Override
    public void process(IModule module) {
        // The processor may be handed any module; anything that is not a team handler is silently
        // ignored.
        if (!(module instanceof ITeamHandler)) return;
        // enforce type safety
        ITeamHandler teamHandler = (ITeamHandler) module;
        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(logger, "{} Team cache handler is null for module: {}",
                    LOG_PREFIX, module.getId());
            return;
        }
        // ensure mutable list
        List<TeamWrapper> teamWrappers = new ArrayList<>(teamCacheHandler.getAllTeamsFromCache());
        // remove any teams we don't need to save
        teamWrappers.removeIf(profileWrapper -> !profileWrapper.isChanged());
        // Nothing changed since the last save means no database call.
        if (teamWrappers.isEmpty()) {
            return;
        }
        int size = teamWrappers.size();
        int batchSize = getMaxBatchSize();
        if (size <= batchSize) {
            processBatch(teamHandler, teamCacheHandler, teamWrappers);
            return;
        }
        // save in batches of at most batchSize teams
        for (int i = 0; i < size; i += batchSize) {
            int end = Math.min(i + batchSize, size);
            List<TeamWrapper> batchList = teamWrappers.subList(i, end);
            processBatch(teamHandler, teamCacheHandler, batchList);
        }
    }

    /**
     * Saving comes before clearing the flags, so a team is marked unchanged only after its batch's
     * save call returns.
     */
    private void processBatch(ITeamHandler teamHandler, ITeamCacheHandler teamCacheHandler, List<TeamWrapper> teamWrappers) {
        teamHandler.saveAllToDatabase(teamWrappers);
        teamWrappers.forEach(teamWrapper -> {
            // The wrapper returned by setChanged is what reaches the cache, so it must be
            // reassigned before addToCache.
            teamWrapper = teamWrapper.setChanged(false);
            teamCacheHandler.addToCache(teamWrapper);
        });
    }

}
