/*
 * Lets a sender deduct points from a named team, under the damascus.team.removepoints permission
 * and the subtractpoints alias. It checks the team, cache and display handlers and finds the team
 * by name in the cache. It rejects a null or non-positive amount and any amount larger than the
 * team's current points. It then subtracts, caches the returned wrapper and tells both the team
 * and the sender, whose message includes the team's display name for that sender.
 */
package cc.elrolio.damascus.bukkit.general.team.command.point;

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

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.command.CommandSender;

@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
@AllArgsConstructor
public class TeamRemovePointsCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamRemovePointsCommand]";

    /**
     * Returns true after logging and messaging the sender when any of the three handlers is
     * missing. Each later getter is only called once the team handler is known to be non-null.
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

    @SubCommand(label = "removepoints", aliases = "subtractpoints", permission = "damascus.team.removepoints", parent = "team")
    public void executeRemovePoints(CommandSender sender, @Parameter(name = "team") String teamName,
                                    @Parameter(name = "amount") Long amount) {
        if (cannotExecute(sender)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

        // An unknown team name is reported before the amount is validated.
        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        // Null, zero and negative amounts are refused, so a removal always takes away at least one
        // point.
        if (amount == null || amount < 1) {
            sender.sendMessage(CC.chat(TeamConfig.INVALID_POINTS_AMOUNT));
            return;
        }

        TeamWrapper team = optional.get();

        /* check to see if the team has the points to get deducted */
        if (team.getPoints() < amount) {
            sender.sendMessage(CC.chat(TeamConfig.INSUFFICIENT_POINTS_TO_REMOVE_FROM_TEAM_STAFF));
            return;
        }

        /* we are good to go. we can remove points */
        team = team.subtractPoints(amount).setChanged(true);

        // The wrapper cached is the one returned by the chain, carrying the reduced points and the
        // changed flag.
        teamCacheHandler.addToCache(team);
        /* send both sender and team members a message */

        String amountText = String.valueOf(amount);
        team.sendMessage(TeamConfig.POINTS_REMOVED_FROM_TEAM_BALANCE_BY_STAFF.replace("%amount%", amountText));
        // The same amountText fills %amount% in both messages, and %team% uses the display name as
        // produced for this sender.
        sender.sendMessage(CC.chat(TeamConfig.POINTS_REMOVED_FROM_TEAM_BALANCE_STAFF.replace("%amount%", amountText)
                .replace("%team%", teamDisplayHandler.getDisplayName(sender, team))));
    }
}
