/*
 * Handles the team disband subcommand for team leaders. cannotExecute first verifies, in order,
 * that the team, claim and economy handlers, their cache handlers and the claim-team service are
 * all present, before execute touches any of them. execute then finds the sender's team in the
 * team cache and rejects anyone who is not its leader. It passes the team, the handlers, their
 * caches and the server to TeamDisbandUtil.handleDisband, which carries out the disband.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.general.team.util.TeamDisbandUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Lombok generates a constructor taking the six final fields in declaration order.
 */
@AllArgsConstructor
public class TeamDisbandCommand {

    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;
    private final IEconomyHandler economyHandler;
    private final IClaimTeamService claimTeamService;
    private final Server server;
    private final Logger logger;

    /**
     * Ends with a space because it is concatenated directly before each log message in
     * cannotExecute.
     */
    public static final String LOG_PREFIX = "[TeamDisbandCommand] ";

    /**
     * Stops at the first missing dependency. Each handler is checked before its cache handler,
     * since the cache check calls into the handler. The player gets the registration-failure
     * message for the area that failed: team, claim or economy.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            logger.severe(LOG_PREFIX + "ITeamHandler is null");
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            logger.severe(LOG_PREFIX + "ITeamCacheHandler is null");
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimHandler == null) {
            logger.severe(LOG_PREFIX + "IClaimHandler is null");
            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimHandler.getClaimCacheHandler() == null) {
            logger.severe(LOG_PREFIX + "IClaimCacheHandler is null");
            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimTeamService == null) {
            logger.severe(LOG_PREFIX + "IClaimTeamService is null");
            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (economyHandler == null) {
            logger.severe(LOG_PREFIX + "IEconomyHandler is null");
            player.sendMessage(CC.chat(TeamConfig.ECONOMY_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (economyHandler.getEconomyCacheHandler() == null) {
            logger.severe(LOG_PREFIX + "IEconomyCacheHandler is null");
            player.sendMessage(CC.chat(TeamConfig.ECONOMY_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;

    }

    @SubCommand(label = "disband", parent = "team")
    public void execute(Player player) {
        if (this.cannotExecute(player)) {
            return;
        }
        // The three cache handlers are fetched only after cannotExecute has confirmed they are
        // non-null.
        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        IClaimCacheHandler claimCacheHandler = this.claimHandler.getClaimCacheHandler();

        IEconomyCacheHandler economyCacheHandler = this.economyHandler.getEconomyCacheHandler();

        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(player.getUniqueId());

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();

        // Only the leader may disband; any other member gets the leader-required message and
        // nothing changes.
        if (!team.isTeamLeader(player.getUniqueId())) {
            player.sendMessage(CC.chat(TeamConfig.LEADER_IS_REQUIRED));
            return;
        }

        // All state changes happen inside this call; this method itself modifies neither the cache
        // nor the team.
        TeamDisbandUtil.handleDisband(player
                , team
                , teamHandler
                , teamCacheHandler
                , claimHandler
                , claimCacheHandler
                , economyCacheHandler
                , server);
    }
}
