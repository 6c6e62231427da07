/*
 * Tracks, by player UUID, who has the claim map switched on, as membership in a plain HashSet;
 * enabling twice or disabling an id that is not there changes nothing.
 */
package cc.elrolio.damascus.bukkit.general.claim.handler;

import cc.elrolio.damascus.api.claim.handler.IClaimMapHandler;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ClaimMapHandler implements IClaimMapHandler {

    private final Set<UUID> claimMapSet = new HashSet<>();

    @Override
    public void enableClaimMap(UUID uniqueId) {
        this.claimMapSet.add(uniqueId);
    }

    @Override
    public void disableClaimMap(UUID uniqueId) {
        this.claimMapSet.remove(uniqueId);
    }

    @Override
    public boolean hasClaimMapEnabled(UUID uniqueId) {
        return this.claimMapSet.contains(uniqueId);
    }

}
