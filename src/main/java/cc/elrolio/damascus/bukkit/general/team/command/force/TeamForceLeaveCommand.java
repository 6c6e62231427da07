/*
 * Lets a player remove themselves from their current team, unless they lead it. After the handler
 * checks, the team is found by the player's UUID and leaders are refused. The team is then told,
 * and the updated wrapper is put back in the cache.
 */
package cc.elrolio.damascus.bukkit.general.team.command.force;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamForceLeaveCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamForceLeaveCommand]";

    /**
     * Returns true when the team handler or its cache handler is null, after logging the error and
     * messaging the player, so executeForceLeave stops before using either one.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(
            label = "forceleave",
            permission = "damascus.team.forceleave",
            parent = "team"
    )
    public void executeForceLeave(Player player) {
        if (cannotExecute(player)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        UUID uuid = player.getUniqueId();

        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(uuid);
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();
        // Leaders are refused, so this command never takes a team's leader out; they get
        // CANNOT_LEAVE_AS_LEADER and the team is left unchanged.
        if (team.isTeamLeader(player.getUniqueId())) {
            player.sendMessage(CC.chat(TeamConfig.CANNOT_LEAVE_AS_LEADER));
            return;
        }

        // The leave notice goes out before removePlayer runs, so it is sent while the player is
        // still listed in the team.
        team.sendMessage(CC.chat(TeamConfig.TEAM_LEAVE_MESSAGE
                .replace("%player%", player.getName())
        ));
        team = team
                .removePlayer(uuid)
                .setChanged(true);
        // Storing the wrapper returned by the chain leaves the cache holding the team without this
        // player.
        teamCacheHandler.addToCache(team);
    }
}
