// Stand-in for the Akuma rank plug-in's disguise handler: the rank each disguised player shows, kept in a map.
// A player who is not disguised shows their granted rank.
package cc.elrolio.akuma.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DisguiseHandler {
    private final GrantHandler grantHandler;
    private final Map<UUID, Rank> disguisedRanks = new ConcurrentHashMap<>();

    public DisguiseHandler(GrantHandler grantHandler) {
        this.grantHandler = grantHandler;
    }

    public Rank getDisguisedRank(UUID uniqueId) {
        Rank disguised = disguisedRanks.get(uniqueId);
        return disguised != null ? disguised : grantHandler.getActiveRank(uniqueId);
    }

    public void disguise(UUID uniqueId, Rank rank) {
        disguisedRanks.put(uniqueId, rank);
    }
}
