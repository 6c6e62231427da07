/*
 * Makes sure a fixed set of twelve named system teams exists in the team cache, creating a new
 * wrapper for each name the cache does not return. Each name goes through the same steps: look it
 * up with getFromCache, and only when the Optional is empty build a wrapper with TeamWrapper.from,
 * mark it changed, add it to the cache and log an info line. Existing entries are left untouched,
 * so calling registerObjects again once the teams are cached adds nothing and logs nothing. Only
 * what the cache holds at call time counts as existing, so the cache should be populated before
 * this runs.
 */
package cc.elrolio.damascus.bukkit.general.team.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

/**
 * Lombok generates a constructor taking the cache handler and the logger, in field order.
 */
@AllArgsConstructor
public class DefaultTeamRegistrationHandler implements IRegistrationHandler {

    /**
     * Decides which teams already exist: it is read with getFromCache and written with addToCache
     * at most once per missing name.
     */
    private final ITeamCacheHandler teamCacheHandler;
    /**
     * Passed to LogUtility so each creation is reported as an info line.
     */
    private final Logger logger;

    /**
     * Fills the first {} placeholder of every log message from this class.
     */
    public static final String LOG_PREFIX = "[DefaultTeamRegistrationHandler]";

    @Override
    public void registerObjects() {
        // Spawn Team
        String spawnName = "Spawn";
        // An empty Optional is the only case that triggers creation; a team that is present,
        // whatever its state, is kept as it is.
        Optional<TeamWrapper> spawn = teamCacheHandler.getFromCache(spawnName);
        if(!spawn.isPresent()) {
            // Uses the literal "Spawn", which equals spawnName. setChanged is chained because it
            // returns the TeamWrapper that is then cached, so the changed flag is set before the
            // wrapper enters the cache.
            TeamWrapper spawnWrapper = TeamWrapper.from("Spawn").setChanged(true);
            teamCacheHandler.addToCache(spawnWrapper);
            // The log comes after addToCache, so a message means the add call returned without
            // throwing.
            LogUtility.info(logger, "{} Spawn Team Not Found, Creating it...", LOG_PREFIX);
        }

        // Warzone Team
        String warzoneName = "Warzone";
        Optional<TeamWrapper> warzone = teamCacheHandler.getFromCache(warzoneName);
        if(!warzone.isPresent()) {
            TeamWrapper warzoneWrapper = TeamWrapper.from(warzoneName).setChanged(true);
            teamCacheHandler.addToCache(warzoneWrapper);
            LogUtility.info(logger, "{} Warzone Team Not Found, Creating it...", LOG_PREFIX);
        }

        // This block has no section comment but follows the same lookup-then-create pattern for
        // the key "EndPortal".
        String endPortalName = "EndPortal";
        Optional<TeamWrapper> endPortal = teamCacheHandler.getFromCache(endPortalName);
        if(!endPortal.isPresent()) {
            TeamWrapper endPortalWrapper = TeamWrapper.from(endPortalName).setChanged(true);
            teamCacheHandler.addToCache(endPortalWrapper);
            LogUtility.info(logger, "{} EndPortal Team Not Found, Creating it...", LOG_PREFIX);
        }

        // Wilderness Team
        String wildernessName = "Wilderness";
        Optional<TeamWrapper> wilderness = teamCacheHandler.getFromCache(wildernessName);
        if(!wilderness.isPresent()) {
            TeamWrapper wildernessWrapper = TeamWrapper.from(wildernessName).setChanged(true);
            teamCacheHandler.addToCache(wildernessWrapper);
            LogUtility.info(logger, "{} Wilderness Team Not Found, Creating it...", LOG_PREFIX);
        }

        // NorthRoad Team
        String northRoadName = "NorthRoad";
        Optional<TeamWrapper> northRoad = teamCacheHandler.getFromCache(northRoadName);
        if(!northRoad.isPresent()) {
            TeamWrapper northRoadWrapper = TeamWrapper.from(northRoadName).setChanged(true);
            teamCacheHandler.addToCache(northRoadWrapper);
            LogUtility.info(logger, "{} NorthRoad Team Not Found, Creating it...", LOG_PREFIX);
        }

        // SouthRoad Team
        String southRoadName = "SouthRoad";
        Optional<TeamWrapper> southRoad = teamCacheHandler.getFromCache(southRoadName);
        if(!southRoad.isPresent()) {
            TeamWrapper southRoadWrapper = TeamWrapper.from(southRoadName).setChanged(true);
            teamCacheHandler.addToCache(southRoadWrapper);
            LogUtility.info(logger, "{} SouthRoad Team Not Found, Creating it...", LOG_PREFIX);
        }

        // EastRoad Team
        String eastRoadName = "EastRoad";
        Optional<TeamWrapper> eastRoad = teamCacheHandler.getFromCache(eastRoadName);
        if(!eastRoad.isPresent()) {
            TeamWrapper eastRoadWrapper = TeamWrapper.from(eastRoadName).setChanged(true);
            teamCacheHandler.addToCache(eastRoadWrapper);
            LogUtility.info(logger, "{} EastRoad Team Not Found, Creating it...", LOG_PREFIX);
        }

        // WestRoad Team
        String westRoadName = "WestRoad";
        Optional<TeamWrapper> westRoad = teamCacheHandler.getFromCache(westRoadName);
        if(!westRoad.isPresent()) {
            TeamWrapper westRoadWrapper = TeamWrapper.from(westRoadName).setChanged(true);
            teamCacheHandler.addToCache(westRoadWrapper);
            LogUtility.info(logger, "{} WestRoad Team Not Found, Creating it...", LOG_PREFIX);
        }

        // NetherSpawn Team
        String netherSpawnName = "NetherSpawn";
        Optional<TeamWrapper> netherSpawn = teamCacheHandler.getFromCache(netherSpawnName);
        if(!netherSpawn.isPresent()) {
            TeamWrapper netherSpawnWrapper = TeamWrapper.from(netherSpawnName).setChanged(true);
            teamCacheHandler.addToCache(netherSpawnWrapper);
            LogUtility.info(logger, "{} NetherSpawn Team Not Found, Creating it...", LOG_PREFIX);
        }

        // EndSpawn Team
        String endSpawnName = "EndSpawn";
        Optional<TeamWrapper> endSpawn = teamCacheHandler.getFromCache(endSpawnName);
        if(!endSpawn.isPresent()) {
            TeamWrapper endSpawnWrapper = TeamWrapper.from(endSpawnName).setChanged(true);
            teamCacheHandler.addToCache(endSpawnWrapper);
            // The log text spells "End Spawn" with a space while the cache key is "EndSpawn", so
            // search logs by the message text rather than the key.
            LogUtility.info(logger, "{} End Spawn Team Not Found, Creating it...", LOG_PREFIX);
        }

        // GlowstoneMountain Team
        String glowstoneName = "GlowstoneMountain";
        Optional<TeamWrapper> glowstoneMountain = teamCacheHandler.getFromCache(glowstoneName);
        if(!glowstoneMountain.isPresent()) {
            TeamWrapper glowstoneMountainWrapper = TeamWrapper.from(glowstoneName).setChanged(true);
            teamCacheHandler.addToCache(glowstoneMountainWrapper);
            // Likewise, the log says "Glowstone Mountain" though the team is stored under
            // "GlowstoneMountain".
            LogUtility.info(logger, "{} Glowstone Mountain Team Not Found, Creating it...", LOG_PREFIX);
        }

        // OreMountain Team
        String oreMountainName = "OreMountain";
        Optional<TeamWrapper> oreMountain = teamCacheHandler.getFromCache(oreMountainName);
        if(!oreMountain.isPresent()) {
            TeamWrapper oreMountainWrapper = TeamWrapper.from(oreMountainName).setChanged(true);
            teamCacheHandler.addToCache(oreMountainWrapper);
            // Last of the twelve names; the log again spaces the name as "Ore Mountain" while the
            // key "OreMountain" has no space.
            LogUtility.info(logger, "{} Ore Mountain Team Not Found, Creating it...", LOG_PREFIX);
        }
    }
}
