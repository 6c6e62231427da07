/*
 * Lets a sender add points to a team named on the command line, under the damascus.team.addpoints
 * permission. It checks the team, cache and display handlers, then finds the team by name in the
 * cache and rejects a null or non-positive amount. It then adds the points, caches the returned
 * wrapper and messages both the team and the sender. The sender's message includes the team's
 * display name as produced for that sender.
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
public class TeamAddPointsCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamAddPointsCommand]";

    /**
     * Returns true after logging and telling the sender when any of the three handlers is missing.
     * The order ensures the cache and display handler getters are only called on a non-null team
     * handler.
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

    @SubCommand(label = "addpoints", permission = "damascus.team.addpoints", parent = "team")
    public void executeAddPoints(CommandSender sender, @Parameter(name = "team") String teamName,
                                 @Parameter(name = "amount") Long amount) {
        if (cannotExecute(sender)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

        // The team lookup comes before the amount check, so an unknown team name is reported even
        // when the amount is also invalid.
        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        // Null, zero and negative amounts are refused. For example, 0 or -5 gets the
        // invalid-amount message and the team is left unchanged.
        if (amount == null || amount < 1) {
            sender.sendMessage(CC.chat(TeamConfig.INVALID_POINTS_AMOUNT));
            return;
        }

        TeamWrapper team = optional.get();

        /* we are good to go. we can add points */
        team = team.addPoints(amount).setChanged(true);

        teamCacheHandler.addToCache(team);

        /* send both sender and team members a message */

        String amountText = String.valueOf(amount);

        // Long.toString here and String.valueOf for amountText give the same decimal text, so both
        // messages show, for example, 250 as "250".
        team.sendMessage(TeamConfig.POINTS_ADDED_TO_TEAM_BY_STAFF.replace("%amount%", Long.toString(amount)));
        // getDisplayName takes the sender as well as the team, so the %team% text is whatever the
        // display handler produces for this viewer.
        sender.sendMessage(CC.chat(TeamConfig.POINTS_ADDED_TO_TEAM_STAFF.replace("%amount%", amountText)
                .replace("%team%", teamDisplayHandler.getDisplayName(sender, team))));
    }

}
