// Stand-in for the Hephaestus rank plug-in's grant handler: the rank each player is granted, kept in a map.
// A player without a grant has the default rank, as a rank plug-in gives everyone one.
package cc.elrolio.hephaestus.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GrantHandler {
    private final UUIDCache uuidCache;
    private final Map<UUID, Rank> activeRanks = new ConcurrentHashMap<>();
    private final Rank defaultRank = new Rank("Default", "", "");

    public GrantHandler(UUIDCache uuidCache) {
        this.uuidCache = uuidCache;
    }

    public Rank getActiveRank(UUID uniqueId) {
        return activeRanks.getOrDefault(uniqueId, defaultRank);
    }

    public void setActiveRank(UUID uniqueId, Rank rank) {
        activeRanks.put(uniqueId, rank);
    }

    /**
     * The name comes from the plug-in's name cache; a player it has never seen is shown by UUID.
     */
    public String getColoredName(UUID uniqueId) {
        String name = uuidCache.getNameByUniqueIdFromInternalCache(uniqueId).orElse(uniqueId.toString());
        return getActiveRank(uniqueId).getRankColor() + name;
    }
}
