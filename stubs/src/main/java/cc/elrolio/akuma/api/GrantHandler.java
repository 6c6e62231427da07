// Stand-in for the Akuma rank plug-in's grant handler: the rank each player is granted, kept in a map.
// A player without a grant has the default rank, as a rank plug-in gives everyone one.
package cc.elrolio.akuma.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class GrantHandler {
    private final Map<UUID, Rank> activeRanks = new ConcurrentHashMap<>();
    private final Rank defaultRank = new Rank("Default", "", "");

    public Rank getActiveRank(UUID uniqueId) {
        return activeRanks.getOrDefault(uniqueId, defaultRank);
    }

    public void setActiveRank(UUID uniqueId, Rank rank) {
        activeRanks.put(uniqueId, rank);
    }

    public String getColoredName(Player player) {
        return getActiveRank(player.getUniqueId()).getColor() + player.getName();
    }
}
