/*
 * Finds which team owns a position: each getTeamAt overload comes down to block coordinates plus a
 * world name, then every cached claim is scanned for one in the same world, matched without case,
 * that contains the point. A match is mapped to its owner team through the team cache. With no
 * match, points inside a square around the origin go to Warzone and all others to Wilderness.
 * These two teams are looked up by name in the team cache and, when missing, made with a random id
 * and added there.
 */
package cc.elrolio.damascus.bukkit.general.claim.handler;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.team.Team;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;

import java.util.Optional;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ClaimTeamService implements IClaimTeamService {
    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;


    @Override
    public TeamWrapper getTeamAt(Player player) {
        Location location = player.getLocation();
        return this.getTeamAt(location);
    }

    @Override
    public TeamWrapper getTeamAt(Block block) {
        return this.getTeamAt(block.getLocation());
    }

    @Override
    public TeamWrapper getTeamAt(Location location) {
        // Block coordinates are the floored location coordinates, and the location must have a
        // world, since its name is read.
        return this.getRadiusBasedTeam(
                location.getBlockX(), location.getBlockY(), location.getBlockZ(), location.getWorld().getName()
        );
    }

    /**
     * The zone is a square, not a circle: both |x| and |z| must be within the radius. With radius
     * 500, (500, -500) is Warzone and (501, 0) is Wilderness; Y plays no part.
     */
    private TeamWrapper processWarzoneOrWilderness(int x, int z) {

        final int warZoneRadius = ClaimConfig.WARZONE_RADIUS;

        // Check if the coordinates are within the warzone radius
        if (Math.abs(x) <= warZoneRadius && Math.abs(z) <= warZoneRadius) {
            return this.getWarzoneTeam();
        } else {
            return this.getWildernessTeam();
        }
    }

    @Override
    public TeamWrapper getRadiusBasedTeam(int x, int y, int z, String worldName) {
        IClaimCacheHandler claimCacheHandler = this.claimHandler.getClaimCacheHandler();
        if (claimCacheHandler == null) {
            return this.processWarzoneOrWilderness(x, z);
        }

        // The first claim found in cache iteration order wins, so which owner is returned for
        // overlapping claims is not fixed.
        Optional<ClaimWrapper> claimOptional = claimCacheHandler.getAllClaimsFromCache()
                .stream()
                .filter(claim -> claim.getCuboid().getWorld().getName().equalsIgnoreCase(worldName)
                        && claim.getCuboid().contains(x, y, z))
                .findFirst();

        if (!claimOptional.isPresent()) {
            return this.processWarzoneOrWilderness(x, z);
        }


        return this.processInExistingClaim(claimOptional.get());
    }

    private TeamWrapper processInExistingClaim(ClaimWrapper claimWrapper) {

        if (this.teamHandler == null) {
            return this.getWildernessTeam();
        }

        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            return this.getWildernessTeam();
        }

        // A claim whose owner id has no team in the cache resolves to Wilderness.
        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(claimWrapper.getOwnerId());

        return optional.orElseGet(this::getWildernessTeam);
    }

    /**
     * When the name lookup finds nothing, a team named Wilderness is built with a random UUID,
     * flagged as changed and added to the team cache before being returned.
     */
    private TeamWrapper getWildernessTeam() {

        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        String name = "Wilderness";

        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(name);

        if (optional.isPresent()) {
            return optional.get();
        }

        TeamWrapper teamWrapper = new TeamWrapper(Team.newBuilder()
                .setTeamId(UUID.randomUUID().toString())
                .setTeamName(name)
                .build()).setChanged(true);

        teamCacheHandler.addToCache(teamWrapper);

        return teamWrapper;
    }

    /**
     * Works the same way as getWildernessTeam but for the Warzone name, and on a miss makes its
     * own team with a separate random id.
     */
    private TeamWrapper getWarzoneTeam() {
        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        String name = "Warzone";

        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(name);

        if (optional.isPresent()) {
            return optional.get();
        }

        TeamWrapper teamWrapper = new TeamWrapper(Team.newBuilder()
                .setTeamId(UUID.randomUUID().toString())
                .setTeamName(name)
                .build()).setChanged(true);

        teamCacheHandler.addToCache(teamWrapper);

        return teamWrapper;
    }
}
