/*
 * Handles the staff "team removemoney" subcommand (alias "subtractmoney"), which lowers a named
 * team's balance by a positive amount. The command first runs cannotExecute so that every handler
 * it uses is present. It then looks the team up in the cache, checks the amount against both the
 * minimum of 1 and the current balance, and writes the reduced team back to the cache. Team
 * members and the issuing sender are both told the amount, and the sender's message names the team
 * through the display handler.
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
public class TeamRemoveMoneyCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamRemoveMoneyCommand]";

    /**
     * Stops at the first missing handler, logging it and messaging the sender before returning
     * true. teamHandler is checked first because the cache and display handlers can only be
     * reached through it.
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

    @SubCommand(label = "removemoney", aliases = "subtractmoney", permission = "damascus.team.removemoney", parent = "team")
    public void executeRemoveMoney(CommandSender sender, @Parameter(name = "team") String teamName, @Parameter(name = "amount") Long money) {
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

        // The null test comes first so that unboxing in money < 1 cannot throw, and zero or
        // negative amounts are refused. The team lookup runs before this, so an unknown team is
        // reported ahead of a bad amount.
        if(money == null || money < 1) {
            sender.sendMessage(CC.chat(TeamConfig.INVALID_MONEY_AMOUNT));
            return;
        }

        TeamWrapper team = optionalTeam.get();

        // Removing the entire balance is allowed: with a balance of 50, an amount of 50 passes and
        // leaves 0, while 80 is refused.
        if(team.getBalance() < money) {
            sender.sendMessage(CC.chat(TeamConfig.INSUFFICIENT_FUNDS_TO_REMOVE_FROM_TEAM_STAFF));
            return;
        }

        // The chained result is reassigned and then cached, so the stored entry is the instance
        // flagged as changed.
        team = team.subtractBalance(money).setChanged(true);

        cacheHandler.addToCache(team);

        team.sendMessage(TeamConfig.MONEY_REMOVED_FROM_TEAM_BALANCE_BY_STAFF.replace("%amount%", Long.toString(money)));
        sender.sendMessage(CC.chat(TeamConfig.MONEY_REMOVED_FROM_TEAM_BALANCE_STAFF.replace("%amount%", Long.toString(money)).replace("%team%", teamDisplayHandler.getDisplayName(sender, team))));
    }
}
