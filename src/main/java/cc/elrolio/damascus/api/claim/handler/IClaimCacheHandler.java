/*
 * Declares lookups over claims grouped per UUID as ClaimListWrapper entries, with queries by
 * owner, by location and by radius around a player, plus per-owner counts and bulk views.
 */
package cc.elrolio.damascus.api.claim.handler;

import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface IClaimCacheHandler {

    void addToCache(ClaimListWrapper claim);

    void removeFromCache(UUID uniqueId);

    Optional<ClaimWrapper> getClaimAt(Location location);

    Optional<ClaimListWrapper> getClaimsFromCache(UUID uniqueId);

    /**
     * The radius is given as a horizontal block count and a separate height around the player.
     */
    List<ClaimWrapper> getClaimsInRadius(Player player, int blocks, int height);

    Collection<ClaimWrapper> getAllClaimsFromCache();

    int getTotalClaims(UUID uniqueId);

    Collection<ClaimListWrapper> getAllClaimsListFromCache();
}
