/*
 * Handles the team unclaim subcommand, which removes a team's land claims and credits their price
 * to the balance of the leader or co-leader who ran it. Six handlers are checked in turn, and each
 * missing one is logged and reported to the player. Without "all", only the claim under the
 * player's location is removed. With "all", every claim in the team's list is priced, the total is
 * refunded at once and the list is cleared. In both paths the returned claim list wrapper is
 * written back to the claim cache and the team is told.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.entity.Player;

@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
@AllArgsConstructor
public class TeamUnclaimCommand {

    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;
    private final IEconomyHandler economyHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamUnclaimCommand]";

    @SubCommand(label = "unclaim", parent = "team")
    public void execute(Player player, @Parameter(name = "[all]") @Optional("") String value) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (claimHandler == null) {
            LogUtility.error(logger, "{} IClaimHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        IClaimCacheHandler claimCacheHandler = claimHandler.getClaimCacheHandler();
        if (claimCacheHandler == null) {
            LogUtility.error(logger, "{} IClaimCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.CLAIM_CACHE_HANDLER_REGISTRATION_FAILURE));

            return;
        }

        if (economyHandler == null) {
            LogUtility.error(logger, "{} IEconomyHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.ECONOMY_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();
        if (economyCacheHandler == null) {
            LogUtility.error(logger, "{} IEconomyCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.ECONOMY_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        UUID uuid = player.getUniqueId();
        java.util.Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(uuid);
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper teamWrapper = optional.get();

        // Ordinary members are rejected. Either leader role is enough, and both failures share the
        // same message.
        if (!teamWrapper.isTeamLeader(uuid) && !teamWrapper.isTeamCoLeader(uuid)) {
            player.sendMessage(CC.chat(TeamConfig.CO_LEADER_IS_REQUIRED));
            return;
        }

        UUID teamId = teamWrapper.getTeamId();

        // Any value other than exactly "all", including the empty default, takes the single-claim
        // path. The comparison is case-sensitive, so "ALL" also removes only the current claim.
        if (!value.equals("all")) {
            // If no claim covers the player's location, or the team has no cached claim list,
            // neither lambda body runs and the command ends without a refund or message.
            claimCacheHandler.getClaimAt(player.getLocation()).ifPresent(claim -> {
                if (!claim.getOwnerId().equals(teamId)) {
                    player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_YOUR_CLAIM));
                    return;
                }
                claimCacheHandler.getClaimsFromCache(teamId).ifPresent(claimList -> {
                    // The price comes from this claim's cuboid and the team's current claim count,
                    // with true as the last argument, as in the all branch. It is credited to the
                    // player who ran the command.
                    long refundPrice = claimHandler.calculateClaimPrice(claim.getCuboid(),
                            claimCacheHandler.getTotalClaims(teamId), true);

                    economyCacheHandler.addToBalance(uuid, refundPrice);

                    // removeClaim returns the wrapper to store, so its result is reassigned before
                    // being cached.
                    claimList = claimList.removeClaim(claim.getClaimId());

                    claimCacheHandler.addToCache(claimList);
                    teamWrapper.sendMessage(CC.chat(TeamConfig.TEAM_UNCLAIM_MESSAGE.replace("%player%", player.getName())));
                });
            });
            return;
        }

        java.util.Optional<ClaimListWrapper> claimListOptional = claimCacheHandler.getClaimsFromCache(teamId);
        if (!claimListOptional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.NO_CLAIMS));
            return;
        }

        ClaimListWrapper claimListWrapper = claimListOptional.get();

        /* unclaim every single one */
        int total = 0;
        long refund = 0;
        // Nothing is removed from the cache until after the loop, so each claim is priced with the
        // same claim count. For example, a team with three claims has each one priced with a count
        // of 3, the three prices are summed into refund, and total ends at 3.
        for (ClaimWrapper claimWrapper : claimListWrapper.getClaims()) {
            refund += claimHandler.calculateClaimPrice(claimWrapper.getCuboid(),
                    claimCacheHandler.getTotalClaims(teamId), true);
            total++;
        }
        // The sum is credited once. With an empty claim list, refund and total stay 0, zero is
        // added, and the list is still cleared, cached and announced.
        economyCacheHandler.addToBalance(uuid, refund);

        claimListWrapper = claimListWrapper.clearClaims();

        claimCacheHandler.addToCache(claimListWrapper);

        teamWrapper.sendMessage(CC.chat(TeamConfig.TEAM_UNCLAIM_ALL_MESSAGE.replace("%player%", player.getName())
                .replace("%total%", String.valueOf(total))));
    }
}
