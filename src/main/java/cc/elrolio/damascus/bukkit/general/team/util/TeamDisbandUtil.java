/*
 * Disbands a team for a player and refunds the team's claims if it has any. The sell price of
 * every claim is summed, and those claims are removed from both the claim cache and the database.
 * The total goes to the disbanding player's balance. The team is then removed from the database
 * and the cache, and the configured disband message is broadcast to the whole server with the
 * player and team names filled in.
 */
package cc.elrolio.damascus.bukkit.general.team.util;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;
import java.util.UUID;

import lombok.experimental.UtilityClass;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@UtilityClass
public class TeamDisbandUtil {

    /**
     * Handles the disband of a team
     * @param player The player to disband the team
     * @param team The team wrapper
     * @param teamHandler The team handler
     * @param teamCacheHandler The team cache handler
     * @param claimHandler The claim handler
     * @param claimCacheHandler The claim cache handler
     * @param economyCacheHandler The economy cache handler
     * @param server The server instance
     */
    public static void handleDisband(Player player,
                                     TeamWrapper team,
                                     ITeamHandler teamHandler,
                                     ITeamCacheHandler teamCacheHandler,
                                     IClaimHandler claimHandler,
                                     IClaimCacheHandler claimCacheHandler,
                                     IEconomyCacheHandler economyCacheHandler,
                                     Server server) {
        long sellPrice = 0L;
        Optional<ClaimListWrapper> optional = claimCacheHandler.getClaimsFromCache(team.getTeamId());
        // With no cached claims there is nothing to sell, so the team is removed and announced
        // with no balance change.
        if (!optional.isPresent()) {
            removeTeam(teamHandler, teamCacheHandler, team);
            server.broadcastMessage(CC.chat(TeamConfig.TEAM_DISBAND_MESSAGE
                    .replace("%player%", player.getName())
                    .replace("%team%", team.getTeamName())
            ));
            return;
        }
        ClaimListWrapper claims = optional.get();
        // The claim count is passed to every price calculation, so each claim is priced knowing
        // how many the team holds.
        int size = claims.getClaimCount();
        for (ClaimWrapper claim : claims.getClaims()) {
            // Example: two claims priced at 500 and 300 give a sellPrice of 800 credited below.
            sellPrice += claimHandler.calculateClaimPrice(claim.getCuboid(), size, true);
        }
        UUID ownerId = claims.getOwner();
        // Claims are removed by the owner id stored on the claim list, first from the cache and
        // then from the database.
        claimCacheHandler.removeFromCache(ownerId);
        claimHandler.removeFromDatabase(ownerId);
        // The refund goes to the player who ran the disband.
        economyCacheHandler.addToBalance(player.getUniqueId(), sellPrice);
        removeTeam(teamHandler, teamCacheHandler, team);
        server.broadcastMessage(CC.chat(TeamConfig.TEAM_DISBAND_MESSAGE
                .replace("%player%", player.getName())
                .replace("%team%", team.getTeamName())
        ));
    }

    private void removeTeam(ITeamHandler teamHandler,
                            ITeamCacheHandler teamCacheHandler,
                            TeamWrapper team) {
        // The database row is removed before the cache entry.
        teamHandler.removeFromDatabase(team.getTeamId());
        teamCacheHandler.removeFromCache(team);
    }

}
