/*
 * Handles team setdtr, alias setdeathtillraidable, which sets a team's DTR to an exact amount.
 * executeSetDTR checks that the team handler, its cache handler and its display handler all exist,
 * rejects a missing amount and finds the team by name. processUpdate then writes the value, flags
 * the team changed and stores it back in the cache. It reports the new value to the sender with
 * the team's display name and the shared DTR decimal format.
 */
package cc.elrolio.damascus.bukkit.general.team.command.force;

import cc.elrolio.damascus.api.constant.DamascusConstant;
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
public class TeamSetDeathTillRaidableCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamSetDeathTillRaidableCommand]";

    /**
     * Checks the three handlers in order and stops at the first null one, logging it and sending
     * the registration-failure message. The display handler is part of the check because the
     * confirmation message in processUpdate calls it.
     */
    private boolean cannotExecute(CommandSender sender) {
        if (teamHandler == null) {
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

    @SubCommand(label = "setdtr", aliases = "setdeathtillraidable", permission = "damascus.team.setdtr", parent = "team")
    public void executeSetDTR(CommandSender sender, @Parameter(name = "target") String teamName, @Parameter(name = "amount") Double amount) {
        if (cannotExecute(sender)) {
            return;
        }
        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        final ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

        // This check must come before processUpdate. Passing null to that method's primitive
        // double parameter would throw a NullPointerException on unboxing.
        if (amount == null) {
            sender.sendMessage(CC.chat(TeamConfig.INVALID_DTR_AMOUNT));
            return;
        }

        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }
        TeamWrapper team = optional.get();
        processUpdate(sender, team, amount, teamCacheHandler, teamDisplayHandler);
    }

    private void processUpdate(CommandSender sender, TeamWrapper team, double amount, ITeamCacheHandler teamCacheHandler, ITeamDisplayHandler teamDisplayHandler) {
        // The wrapper returned by setDTR(...).setChanged(true) is reassigned to team, and that
        // returned wrapper is the one written to the cache.
        team = team.setDTR(amount)
                .setChanged(true);

        teamCacheHandler.addToCache(team);
        // The message prints the requested amount through DTR_DECIMAL_FORMAT rather than a value
        // read back from the team. The team name comes from the display handler, which is given
        // the sender.
        sender.sendMessage(CC.chat(TeamConfig.DTR_SET_MESSAGE
                .replace("%team%", teamDisplayHandler.getDisplayName(sender, team))
                .replace("%amount%", DamascusConstant.DTR_DECIMAL_FORMAT.format(amount))));
    }
}
