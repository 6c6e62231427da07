/*
 * Carries out the fury commands: showing status, starting, stopping, setting a team's score, and
 * adding or removing zones. Each method checks state through the fury handler, acts on it, and
 * reports the result to the sender with FuryConfig message templates run through CC.chat. Team ids
 * are turned into names, and names into ids, through the team handler's cache. The class holds no
 * state besides the two handlers, and each shown command class builds its own instance.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.command;

import cc.elrolio.damascus.api.fury.handler.IFuryHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.FuryConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;

import lombok.AllArgsConstructor;
import lombok.val;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class FuryCommandService {

    private final IFuryHandler furyHandler;
    private final ITeamHandler teamHandler;

    /**
     * When fury is active, sends a header, the remaining time, and one line per entry in the score
     * map.
     */
    public void execute(final CommandSender sender) {
        // Fury wasn't active
        if (!furyHandler.isActive()) {
            sender.sendMessage(CC.chat(FuryConfig.STATUS_INACTIVE));
            return;
        }

        // Display rankings
        sender.sendMessage(CC.chat(FuryConfig.STATUS_HEADER));
        sender.sendMessage(CC.chat(FuryConfig.STATUS_REMAINING.replace("%time%", TimeUtil.formatLongIntoDetailedString(furyHandler.getRemainingSeconds()))));
        // Ranks count up from 1 in the iteration order of the map that getScores returns; this
        // method does no sorting of its own.
        int rank = 1;
        // A team id that is not in the cache is shown as "?" rather than causing an error.
        for (val entry : furyHandler.getScores().entrySet()) {
            // Get team name
            val name = teamHandler.getTeamCacheHandler().getFromCache(entry.getKey()).map(TeamWrapper::getTeamName).orElse("?");

            // Display line
            sender.sendMessage(CC.chat(FuryConfig.STATUS_LINE
                    .replace("%rank%", Integer.toString(rank++))
                    .replace("%faction%", name)
                    .replace("%score%", Integer.toString(entry.getValue()))));
        }
    }

    /**
     * Sends no message when the start succeeds; a false result from start() is reported as there
     * being no zones.
     */
    public void executeStart(final CommandSender sender) {
        // Check fury hasn't started already
        if (furyHandler.isActive()) {
            sender.sendMessage(CC.chat(FuryConfig.ALREADY_ACTIVE));
            return;
        }

        // Start fury
        if (!furyHandler.start())
            sender.sendMessage(CC.chat(FuryConfig.NO_ZONES));
    }

    /**
     * A false result from stop() is taken to mean fury was not active, and the sender is told so.
     */
    public void executeStop(final CommandSender sender) {
        // Stop fury and make sure it was active
        if (!furyHandler.stop())
            sender.sendMessage(CC.chat(FuryConfig.NOT_ACTIVE));
    }

    /**
     * Checks run in this order: fury active, team found in the cache, then score valid. A null or
     * negative score is rejected, while 0 is accepted.
     */
    public void executeSetScore(final CommandSender sender,
                                @Parameter(name = "team") final String teamName,
                                @Parameter(name = "score") final Integer score) {
        // Check fury is active
        if (!furyHandler.isActive()) {
            sender.sendMessage(CC.chat(FuryConfig.NOT_ACTIVE));
            return;
        }

        // Get the team
        val team = teamHandler.getTeamCacheHandler().getFromCache(teamName);

        // Check team is valid
        if (!team.isPresent()) {
            sender.sendMessage(CC.chat(FuryConfig.TEAM_NOT_FOUND));
            return;
        }

        // Check score is valid
        if (score == null || score < 0) {
            sender.sendMessage(CC.chat(FuryConfig.INVALID_SCORE));
            return;
        }

        // Set score
        furyHandler.setScore(team.get().getTeamId(), score);
        // The confirmation shows the cached team's name rather than the name the sender typed.
        sender.sendMessage(CC.chat(FuryConfig.SCORE_SET.replace("%faction%", team.get().getTeamName()).replace("%score%", score.toString())));
    }

    /**
     * The zone is placed at the player's location; an empty Optional from addZone is reported as
     * the zone already existing.
     */
    public void executeAddZone(final Player player,
                               @Parameter(name = "name") final String name) {
        // Add zone and check it's existence
        if (!furyHandler.addZone(name, player.getLocation()).isPresent()) {
            player.sendMessage(CC.chat(FuryConfig.ZONE_EXISTS));
            return;
        }

        // Send message
        player.sendMessage(CC.chat(FuryConfig.ZONE_CREATED.replace("%zone%", name)));
    }

    /**
     * A false result from removeZone is reported as no zone having that name.
     */
    public void executeRemoveZone(final CommandSender sender,
                                  @Parameter(name = "name") final String name) {
        // Remove zone and check it's existence
        if (!furyHandler.removeZone(name)) {
            sender.sendMessage(CC.chat(FuryConfig.ZONE_NOT_FOUND));
            return;
        }

        // Send message
        sender.sendMessage(CC.chat(FuryConfig.ZONE_DELETED.replace("%zone%", name)));
    }
}
