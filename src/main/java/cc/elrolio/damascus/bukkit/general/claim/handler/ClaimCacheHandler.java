/*
 * Keeps claim lists in memory, keyed by owner UUID in a concurrent map, and answers spatial
 * queries by flattening every cached list into one collection and scanning it in order. Each owner
 * has at most one cached list, and adding another replaces it. Radius and point lookups both walk
 * every claim, so their cost grows with the total claim count.
 */
package cc.elrolio.damascus.bukkit.general.claim.handler;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ClaimCacheHandler implements IClaimCacheHandler {

    private final Map<UUID, ClaimListWrapper> claimListWrappers = new ConcurrentHashMap<>();

    @Override
    public void addToCache(ClaimListWrapper claimListWrapper) {
        // The key comes from the wrapper's own owner, so a second list for the same owner replaces
        // the first.
        this.claimListWrappers.put(claimListWrapper.getOwner(), claimListWrapper);
    }

    @Override
    public void removeFromCache(UUID claimOwner) {
        this.claimListWrappers.remove(claimOwner);
    }

    @Override
    public Optional<ClaimListWrapper> getClaimsFromCache(UUID claimOwner) {
        return Optional.ofNullable(this.claimListWrappers.get(claimOwner));
    }

    @Override
    public List<ClaimWrapper> getClaimsInRadius(Player player, int radius, int maxMaterials) {
        // Claims are kept in cache iteration order until maxMaterials of them have matched; the
        // size check runs after an add, so a maxMaterials of zero or less never stops the loop and
        // every matching claim is returned.
        List<ClaimWrapper> claims = new ArrayList<>();
        for (ClaimWrapper claim : this.getAllClaimsFromCache()) {
            if (!this.isCuboidInRadius(player.getLocation(), radius,
                    claim.getCuboid())) {
                continue;
            }

            claims.add(claim);
            if (claims.size() == maxMaterials) {
                break;
            }
        }
        return claims;
    }

    /**
     * Clamps the centre's X and Z into the cuboid's bounds to find its nearest point, then
     * compares squared distances so no square root is needed; Y is ignored. The clamp expects
     * getNorthEast to hold the smaller X and Z. Example: centre (10, 0), cuboid X 0..5 and Z
     * -5..5, gives nearest (5, 0), distance 5, which is inside for radius 5.
     */
    private boolean isCuboidInRadius(Location center, double radius, CuboidWrapper cuboid) {
        Location lowerNE = cuboid.getNorthEast();
        Location upperSW = cuboid.getSouthWest();

        double centerX = center.getX();
        double centerZ = center.getZ();

        double nearestX = Math.max(lowerNE.getX(), Math.min(centerX, upperSW.getX()));
        double nearestZ = Math.max(lowerNE.getZ(), Math.min(centerZ, upperSW.getZ()));

        double distanceX = centerX - nearestX;
        double distanceZ = centerZ - nearestZ;

        return (distanceX * distanceX + distanceZ * distanceZ) <= (radius * radius);
    }

    @Override
    public Optional<ClaimWrapper> getClaimAt(Location location) {
       // Returns the first claim that contains the location; with overlapping claims, which one is
       // found depends on map iteration order.
       return this.getAllClaimsFromCache()
                .stream()
               .filter(claim -> claim.getCuboid().contains(location))
               .findFirst();
    }

    @Override
    public Collection<ClaimWrapper> getAllClaimsFromCache() {
        // values() is a live view of the map, so it is copied into a new list below rather than
        // returned.
        Collection<ClaimListWrapper> collection = this.claimListWrappers.values();
        if (collection.isEmpty()) {
            // The empty case returns a shared immutable list, so callers must not add to it.
            return Collections.emptyList();
        }

        List<ClaimWrapper> wrappers = new ArrayList<>();
        for (ClaimListWrapper wrapper : collection) {
            wrappers.addAll(wrapper.getClaims());
        }

        return wrappers;
    }

    @Override
    public int getTotalClaims(UUID teamId) {
        // The team id is used as the owner key; an owner with no cached list counts as 0 claims.
        return this.claimListWrappers.containsKey(teamId) ? this.claimListWrappers.get(teamId).getClaimCount() : 0;
    }

    @Override
    public Collection<ClaimListWrapper> getAllClaimsListFromCache() {
        // Returns the map's live values view, not a copy, so it reflects later adds and removes.
        return this.claimListWrappers.values();
    }
}
