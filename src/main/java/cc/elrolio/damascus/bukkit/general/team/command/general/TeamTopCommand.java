/*
 * Lists up to ten teams ranked by points for any command sender. executeTop checks the team
 * handler, cache handler and display handler, keeps the cached teams with positive points and
 * sorts them from most to fewest. It sends the header lines, then one entry per team. Each entry
 * gives the 1-based position, the display name as the display handler renders it for this sender,
 * and the point total.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Comparator;
import java.util.List;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.command.CommandSender;

@AllArgsConstructor @FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
public class TeamTopCommand {

    ITeamHandler teamHandler;

    Logger logger;

    public static final String LOG_PREFIX = "[TeamTopCommand]";

    /**
     * Works on a CommandSender rather than a Player; each missing handler is logged and reported
     * to the sender, and checking stops at the first one.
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

    @SubCommand(label = "top", parent = "team")
    public void executeTop(CommandSender sender) {
        if (cannotExecute(sender)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        // Teams with zero or fewer points are dropped, and reversed() turns the ascending
        // comparator into a descending one. Example: teams at 50, 0 and 120 points give the list
        // [120, 50].
        List<TeamWrapper> teamWrapperList = teamCacheHandler.getAllTeamsFromCache()
                                                            .stream()
                                                            .filter(team -> team.getPoints() > 0L)
                                                            .sorted(
                                                                         Comparator.comparing(
                                                                                 TeamWrapper::getPoints)
                                                                                 .reversed()
                                                            )
                                                            .collect(Collectors.toList());

        // When no team is above zero, the header is skipped and only this notice is sent.
        if (teamWrapperList.isEmpty()) {
            sender.sendMessage(CC.chat(TeamConfig.NO_TEAMS_WITH_POINTS));
            return;
        }

        // CC.chat on this header yields several lines, and each is sent as a separate message.
        CC.chat(TeamConfig.FACTION_TOP_MESSAGE).forEach(sender::sendMessage);

        ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

        TeamWrapper team;

        int position;

        // Math.min caps the output at ten entries and avoids indexing past a shorter list; with
        // the two-team example, index runs 0 and 1.
        for (int index = 0; index < Math.min(teamWrapperList.size(), 10); index++) {
            team = teamWrapperList.get(index);
            position = index + 1;

            // The position is index + 1, so the example prints 1 for the 120-point team and 2 for
            // the 50-point team. The display name is resolved for this particular sender.
            sender.sendMessage(CC.chat(TeamConfig.FACTION_TOP_ENTRY.replace("%position%", Integer.toString(position))
                                                                   .replace("%name%", teamDisplayHandler.getDisplayName(sender, team))
                                                                   .replace("%points%", String.valueOf(team.getPoints()))));
        }
    }

}
