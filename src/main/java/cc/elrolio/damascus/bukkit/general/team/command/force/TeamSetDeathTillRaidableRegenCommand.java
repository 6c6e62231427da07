/*
 * Handles team setdtrregen, alias setdeathtillraidableregen, which stores an absolute time for a
 * team's DTR regeneration: the current time plus a typed duration. executeSetDtrRegen confirms the
 * team, cache and display handlers exist and finds the team by name. It parses the duration text
 * into milliseconds and refuses anything under one second. Otherwise it stores the end time
 * through setRegenerationMillis, flags the team changed, re-caches it and sends the sender the
 * duration in words.
 */
package cc.elrolio.damascus.bukkit.general.team.command.force;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class TeamSetDeathTillRaidableRegenCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamSetDeathTillRaidableRegenCommand]";

    /**
     * Stops at the first null among the team, cache and display handlers, logging which one and
     * messaging the sender. All three are used afterwards without further null checks.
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

    @SubCommand(label = "setdtrregen", aliases = "setdeathtillraidableregen", permission = "damascus.team.setdtrregen", parent = "team")
    public void executeSetDtrRegen(CommandSender sender, @Parameter(name = "team") String teamName, @Parameter(name = "time") String time) {
        if (cannotExecute(sender)) {
            return;
        }
        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        final ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

        // The team is resolved before the duration is parsed. An unknown team is therefore
        // reported even when the time text would also have been rejected.
        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }
        TeamWrapper team = optional.get();

        // The parsed value is in milliseconds, as its use with currentTimeMillis and
        // formatDurationWords shows. Any result below 1000, one second, is refused, and that
        // includes zero and negative values.
        long parsed = DurationUtils.parse(time);
        if (parsed < 1000) {
            sender.sendMessage(CC.chat(TeamConfig.INVALID_DTR_REGEN_TIME));
            return;
        }

        // The stored value is an epoch-millisecond deadline, not the duration. For example, a
        // parsed 90000 entered at time T stores T + 90000.
        long endAt = System.currentTimeMillis() + parsed;
        team = team.setRegenerationMillis(endAt)
                .setChanged(true);

        teamCacheHandler.addToCache(team);

        // formatDurationWords(parsed, true, true) words the typed duration and drops zero units at
        // both ends. For example, 90000 reads as 1 minute 30 seconds.
        sender.sendMessage(CC.chat(TeamConfig.DTR_REGENERATION_TIME_UPDATED
                .replace("%team%", teamDisplayHandler.getDisplayName(sender, team))
                .replace("%time%", DurationFormatUtils.formatDurationWords(parsed, true, true))));
    }
}
