/*
 * Runs the "team addmoney" subcommand. It first makes sure the team, cache and display handlers
 * exist, then finds the team by name in the cache and requires an amount of at least 1. It then
 * adds the amount to the balance, marks the team as changed and puts the updated wrapper back in
 * the cache. Last, it messages the team and the sender with the amount.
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

/**
 * Staff command that adds money to any named team's balance, without taking it from anyone.
 */
@AllArgsConstructor
public class TeamAddMoneyCommand {

    /**
     * May be null; cannotExecute checks it before any use.
     */
    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamAddMoneyCommand]";

    /**
     * Returns true after logging and telling the sender when a required handler is missing.
     */
    private boolean cannotExecute(CommandSender sender) {
        // Each missing handler logs its own message, but the sender gets the same registration
        // failure text in every case.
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

    /**
     * Runs only for senders holding the addmoney permission; the team is looked up by name.
     */
    @SubCommand(label = "addmoney", aliases = "addbalance", permission = "damascus.team.addmoney", parent = "team")
    public void executeAddMoney(CommandSender sender, @Parameter(name = "team") String teamName, @Parameter(name = "amount") Long money) {
        if(cannotExecute(sender)) {
            return;
        }

        ITeamCacheHandler cacheHandler = teamHandler.getTeamCacheHandler();
        ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();
        // The team is looked up before the amount is checked, so an unknown team is reported even
        // when the amount is also invalid.
        Optional<TeamWrapper> optionalTeam = cacheHandler.getFromCache(teamName);

        if(!optionalTeam.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        // Null, zero and negative amounts are refused. For example, 0 or -5 get
        // INVALID_MONEY_AMOUNT, while 1 and above go through.
        if(money == null || money < 1) {
            sender.sendMessage(CC.chat(TeamConfig.INVALID_MONEY_AMOUNT));
            return;
        }

        TeamWrapper team = optionalTeam.get();

        // The wrapper returned by the chain is the one that is cached and messaged below.
        team = team.addBalance(money).setChanged(true);

        // Puts the updated wrapper back in the cache under the team.
        cacheHandler.addToCache(team);

        String amount = Long.toString(money);

        team.sendMessage(TeamConfig.MONEY_ADDED_TO_TEAM_BY_STAFF.replace("%amount%", amount));
        // The team's display name is resolved for the sender, and the amount is shown as the plain
        // Long value.
        sender.sendMessage(CC.chat(TeamConfig.MONEY_ADDED_TO_TEAM_STAFF.replace("%amount%", amount).replace("%team%", teamDisplayHandler.getDisplayName(sender, team))));
    }
}
