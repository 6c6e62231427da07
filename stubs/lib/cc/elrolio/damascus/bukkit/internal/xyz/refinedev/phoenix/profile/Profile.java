// Stand-in for the Phoenix rank core's player profile (relocated): a player's name and the ranks granted to them;
// the highest is the one granted with the greatest weight.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.phoenix.profile;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.phoenix.rank.Rank;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class Profile {

    private final String name;
    /**
     * Granted ranks by weight.
     */
    private final TreeMap<Integer, Rank> ranks = new TreeMap<>();

    public Profile(UUID uniqueId, String name, Rank defaultRank) {
        this.name = name;
        this.ranks.put(0, defaultRank);
    }

    public void grant(Rank rank, int weight) {
        ranks.put(weight, rank);
    }

    public Rank getHighestRank() {
        Map.Entry<Integer, Rank> highest = ranks.lastEntry();
        return highest.getValue();
    }

    public String getNameWithColor() {
        return getHighestRank().getColor() + name;
    }
}
