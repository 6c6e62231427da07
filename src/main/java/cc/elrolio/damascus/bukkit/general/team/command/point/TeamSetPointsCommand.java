/*
 * Lets a sender replace a named team's points with an exact value, under the
 * damascus.team.setpoints permission. It checks the team, cache and display handlers, finds the
 * team by name in the cache and rejects a negative amount. It then sets the points, caches the
 * returned wrapper and sends colored messages to the team and the sender. The sender's message
 * includes the team's display name as produced for that sender.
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
public class TeamSetPointsCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamSetPointsCommand] ";

    /**
     * Returns true after logging and messaging the sender when any of the three handlers is
     * missing. The later getters only run on a non-null team handler.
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

    @SubCommand(label = "setpoints", permission = "damascus.team.setpoints", parent = "team")
    public void executeSetPoints(CommandSender sender, @Parameter(name = "team") String teamName,
                                 @Parameter(name = "amount") Long amount) {
        if (cannotExecute(sender)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        // Unlike adding or removing points, zero is accepted here, so a team can be reset. Only
        // values below 0 are refused: 0 sets the team to 0, while -1 gets the invalid-set message.
        if (amount < 0) {
            sender.sendMessage(CC.chat(TeamConfig.INVALID_TEAM_SET_POINTS));
            return;
        }

        TeamWrapper team = optional.get();

        // setPoints replaces the value instead of adding to it, so a team at 120 set to 50 ends at
        // 50, not 170.
        team = team.setPoints(amount).setChanged(true);

        teamCacheHandler.addToCache(team);

        String amountText = String.valueOf(amount);
        // amountText is shared by both messages, so the team and the sender see the same number.
        team.sendMessage(CC.chat(TeamConfig.TEAM_POINTS_SET_BY_STAFF.replace("%amount%", amountText)));
        sender.sendMessage(CC.chat(TeamConfig.TEAM_POINTS_SET.replace("%team%", teamDisplayHandler.getDisplayName(sender, team))
                .replace("%amount%", amountText)));
    }
}
