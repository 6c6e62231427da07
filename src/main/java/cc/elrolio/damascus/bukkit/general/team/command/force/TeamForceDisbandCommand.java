/*
 * Lets a staff player disband any team by name, whether or not they belong to it. The command
 * needs three handlers, for teams, claims and economy, and each of them must have its cache
 * handler. cannotExecute checks all six in a fixed order and reports the first one that is
 * missing. Once the name resolves in the team cache, the rest of the work goes to
 * TeamDisbandUtil.handleDisband. It receives the sender, the team, the team and claim handlers
 * with their caches, the economy cache handler and the server.
 */
package cc.elrolio.damascus.bukkit.general.team.command.force;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.general.team.util.TeamDisbandUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamForceDisbandCommand {

    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;
    private final IEconomyHandler economyHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamForceDisbandCommand]";

    /**
     * Each handler is tested for null before its cache handler is read from it; for example,
     * claimHandler is checked before getClaimCacheHandler is called on it. The sender gets the
     * team, claim or economy failure message that matches the missing handler, and the error is
     * logged with LOG_PREFIX.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimHandler == null) {
            LogUtility.error(logger, "{} IClaimHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimHandler.getClaimCacheHandler() == null) {
            LogUtility.error(logger, "{} IClaimCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (economyHandler == null) {
            LogUtility.error(logger, "{} IEconomyHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.ECONOMY_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (economyHandler.getEconomyCacheHandler() == null) {
            LogUtility.error(logger, "{} IEconomyCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.ECONOMY_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(
            label = "forcedisband",
            permission = "damascus.team.forcedisband",
            parent = "team"
    )
    public void executeForceDisband(Player player, @Parameter(name = "team") String teamName) {
        if (cannotExecute(player)) {
            return;
        }

        // All three cache handlers are read once here, after cannotExecute has shown that none of
        // them is null.
        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        IClaimCacheHandler claimCacheHandler = claimHandler.getClaimCacheHandler();
        IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();

        // The team is found in the cache by the given name. An unknown name ends the command with
        // TEAM_NOT_FOUND before anything is changed.
        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamName);
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        TeamWrapper team = optional.get();
        // The arguments follow handleDisband's parameter order: team handler and cache, claim
        // handler and cache, then the economy cache handler and the server.
        TeamDisbandUtil.handleDisband(
                player,
                team,
                teamHandler,
                teamCacheHandler,
                claimHandler,
                claimCacheHandler,
                economyCacheHandler,
                server
        );
    }
}
