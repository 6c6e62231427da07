/*
 * Lets a player put themselves into a named team as a MEMBER, with no invite step. After the
 * handler checks, the team is looked up by name and the player is refused if another team already
 * holds them. The updated wrapper is then written back to the cache, and the team is told who
 * joined.
 */
package cc.elrolio.damascus.bukkit.general.team.command.force;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.role.TeamRole;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamForceJoinCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamForceJoinCommand]";

    /**
     * Returns true when the team handler or its cache handler is null, after logging the error and
     * messaging the player, so executeForceJoin stops before reading either one.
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
            label = "forcejoin",
            permission = "damascus.team.forcejoin",
            parent = "team"
    )
    public void executeForceJoin(Player player, @Parameter(name = "team") String teamName) {
        if (cannotExecute(player)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        // The lookup is by team name. An unknown name ends the command with TEAM_NOT_FOUND before
        // the player's own team is checked.
        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamName);
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        UUID uuid = player.getUniqueId();

        TeamWrapper team = optional.get();
        // A player already in another team cannot join this one, so each player is in at most one
        // team.
        Optional<TeamWrapper> current = teamCacheHandler.getTeamByMember(uuid);
        // Comparing team ids lets a player who is already in this team pass through to the re-add
        // below, instead of getting YOU_ARE_ALREADY_IN_A_TEAM.
        if (current.isPresent() && !current.get().getTeamId().equals(team.getTeamId())) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_ALREADY_IN_A_TEAM));
            return;
        }

        // Removing before adding stops the sender from being listed twice if they are already in
        // this team. Their old role is replaced with MEMBER.
        team = team
                .removePlayer(uuid)
                .addPlayer(uuid, TeamRole.MEMBER)
                .setChanged(true);
        // The cache receives the wrapper returned by the chain, and the join notice is sent
        // through that same updated wrapper.
        teamCacheHandler.addToCache(team);
        team.sendMessage(CC.chat(TeamConfig.TEAM_JOIN_MESSAGE
                .replace("%player%", player.getName())
        ));
    }
}
