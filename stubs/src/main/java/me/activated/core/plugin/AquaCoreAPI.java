// Stand-in for AquaCore's API entry point (me.activated.core.plugin.AquaCoreAPI). As in AquaCore, INSTANCE is
// set when the API object is made (by the AquaCore plug-in; here by whoever starts it). Each player's rank is
// kept in a map; a player without one has the "Default" rank, as AquaCore answers.
package me.activated.core.plugin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.activated.core.api.rank.RankData;

public class AquaCoreAPI {
    public static AquaCoreAPI INSTANCE;

    private final Map<UUID, RankData> playerRanks = new ConcurrentHashMap<>();

    public AquaCoreAPI() {
        INSTANCE = this;
    }

    public RankData getPlayerRank(UUID uuid) {
        RankData rank = playerRanks.get(uuid);
        return rank != null ? rank : new RankData("Default");
    }

    public void setPlayerRank(UUID uuid, RankData rank) {
        playerRanks.put(uuid, rank);
    }
}
