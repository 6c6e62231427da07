/*
 * Lets a staff sender remove a named player from whatever team holds them. The name is resolved
 * online first, then offline, and processKicking does the rest. It finds the team by member UUID,
 * refuses when the target is its leader, removes them, stores the updated wrapper in the cache,
 * then tells the team and the sender. cannotExecute must pass first, because both the cache
 * handler and the display handler are read right after it.
 */
package cc.elrolio.damascus.bukkit.general.team.command.force;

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
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamForceKickCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamForceKickCommand]";

    /**
     * Besides the team handler and its cache handler, this also requires the display handler,
     * which builds the team name shown in the sender's confirmation. Any null logs an error, sends
     * the registration failure message and returns true.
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

    @SubCommand(
            label = "forcekick",
            permission = "damascus.team.forcekick",
            parent = "team"
    )
    public void executeForceKicK(CommandSender sender, @Parameter(name = "target") String target) {
        if (cannotExecute(sender)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

        // The offline lookup runs only when no online player has this name, so a connected
        // player's UUID and current name take priority.
        Player player = server.getPlayer(target);
        if (player != null) {
            processKicking(sender, player.getUniqueId(), player.getName(), teamHandler, teamCacheHandler, teamDisplayHandler);
            return;
        }

        OfflinePlayer offlinePlayer = server.getOfflinePlayer(target);
        if (offlinePlayer != null) {
            processKicking(sender, offlinePlayer.getUniqueId(), offlinePlayer.getName(), teamHandler, teamCacheHandler, teamDisplayHandler);
            return;
        }

        sender.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
    }

    private void processKicking(CommandSender sender, UUID targetId, String targetName, ITeamHandler teamHandler, ITeamCacheHandler teamCacheHandler, ITeamDisplayHandler teamDisplayHandler) {
        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(targetId);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();

        // Leaders are refused, so this command never removes a team's leader; the sender gets only
        // CANNOT_KICK_LEADER.
        if (team.isTeamLeader(targetId)) {
            sender.sendMessage(CC.chat(TeamConfig.CANNOT_KICK_LEADER));
            return;
        }

        // The leader test is the only role check, so members and co-leaders alike are removed
        // here, and the wrapper is marked changed before it is cached.
        team = team
                .removePlayer(targetId)
                .setChanged(true);
        teamCacheHandler.addToCache(team);
        // Both messages use the target's name. The staff copy also fills %team% with the display
        // name that the display handler builds for this sender from the updated team.
        team.sendMessage(CC.chat(TeamConfig.TEAM_FORCEFULLY_KICK_MESSAGE
                .replace("%player%", targetName)
        ));
        sender.sendMessage(CC.chat(TeamConfig.TEAM_FORCEFULLY_KICK_MESSAGE_STAFF
                .replace("%player%", targetName)
                .replace("%team%", teamDisplayHandler.getDisplayName(
                        sender,
                        team
                ))
        ));
    }
}
