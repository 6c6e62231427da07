/*
 * Handles the staff "team setmoney" subcommand (alias "setbalance"), which replaces a named team's
 * balance with an exact amount instead of adjusting it. After cannotExecute confirms that the team
 * handler and its cache and display handlers exist, the team is read from the cache. The amount is
 * checked to be non-negative, and the updated team is stored back. Team members and the sender
 * then get messages built from the same formatted amount string.
 */
package cc.elrolio.damascus.bukkit.general.team.command.economy;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class TeamSetMoneyCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamSetMoneyCommand]";

    /**
     * Uses the same guard order as the other team commands: teamHandler comes before its
     * sub-handlers, which are only reachable through it. The first missing handler is logged and
     * reported, and true ends the command.
     */
    private boolean cannotExecute(CommandSender sender) {
        if(teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamDisplayHandler() == null) {
            LogUtility.error(logger, "{} ITeamDisplayHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(label = "setmoney", aliases = "setbalance", permission = "damascus.team.setmoney", parent = "team")
    public void executeSetMoney(CommandSender sender, @Parameter(name = "team") String teamName, @Parameter(name = "amount") Long money) {
        if(cannotExecute(sender)) {
            return;
        }

        ITeamCacheHandler cacheHandler = teamHandler.getTeamCacheHandler();
        ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();
        Optional<TeamWrapper> optionalTeam = cacheHandler.getFromCache(teamName);

        if(!optionalTeam.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        // Zero is accepted, so a team's balance can be set to empty; only negatives are refused.
        // No comparison with the current balance is needed, because the value replaces it rather
        // than subtracting from it.
        if(money < 0) {
            sender.sendMessage(CC.chat(TeamConfig.INVALID_TEAM_SET_BALANCE));
            return;
        }

        TeamWrapper team = optionalTeam.get();

        team = team.setBalance(money).setChanged(true);

        // The amount is converted once so both messages show identical text; for example, 2500
        // becomes "2500".
        String amount = String.valueOf(money);

        cacheHandler.addToCache(team);

        team.sendMessage(CC.chat(TeamConfig.TEAM_BALANCE_SET_BY_STAFF.replace("%amount%", amount)));
        sender.sendMessage(CC.chat(TeamConfig.TEAM_BALANCE_SET.replace("%team%", teamDisplayHandler.getDisplayName(sender, team)).replace("%amount%", amount)));
    }

}
