/*
 * Lets a staff sender make a named player the leader of the team they already belong to. The name
 * is resolved online, then offline. processLeaderChange then finds the team by member UUID,
 * refuses a player who already leads it, re-adds the current leader as CO_LEADER and sets the
 * target as leader. It caches the result and then messages the team and the sender.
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

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamForceLeaderCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamForceLeaderCommand]";

    /**
     * Returns true when the team handler or its cache handler is null, after logging the error and
     * notifying the sender. processLeaderChange reads the cache handler from the field, so this
     * check must run first.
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

        return false;
    }

    @SubCommand(
            label = "forceleader",
            permission = "damascus.team.forceleader",
            parent = "team"
    )
    public void executeForceLeader(CommandSender sender, @Parameter(name = "target") String playerName) {
        if (cannotExecute(sender)) {
            return;
        }

        // Online players are tried first, so the offline lookup runs only when no connected player
        // has this name.
        Player player = server.getPlayer(playerName);
        if (player != null) {
            processLeaderChange(sender, player.getUniqueId(), player.getName());
            return;
        }

        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        if (offlinePlayer != null) {
            processLeaderChange(sender, offlinePlayer.getUniqueId(), offlinePlayer.getName());
            return;
        }

        sender.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
    }

    private void processLeaderChange(CommandSender sender, UUID target, String targetName) {
        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(target);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();
        // The team came from a lookup by this member's UUID, and isInTeam checks the same
        // membership on the wrapper itself before any change is made.
        if (!team.isInTeam(target)) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_IN_SPECIFIED_TEAM));
            return;
        }

        if (team.isTeamLeader(target)) {
            sender.sendMessage(CC.chat(TeamConfig.ALREADY_LEADER_OF_TEAM));
            return;
        }

        // All updates happen inside ifPresent, so if the team reports no leader, nothing is cached
        // and neither the team nor the sender gets a message.
        team.getLeader().ifPresent(oldLeader -> {
            // The old leader is removed and re-added as CO_LEADER before setTeamLeader(target), so
            // they stay in the team. The chain's result is what gets cached.
            TeamWrapper updated = team
                    .removePlayer(oldLeader)
                    .addPlayer(oldLeader, TeamRole.CO_LEADER)
                    .setTeamLeader(target)
                    .removePlayer(target)
                    .setChanged(true);
            teamCacheHandler.addToCache(updated);
            team.sendMessage(CC.chat(TeamConfig.PLAYER_FORCEFULLY_LEADERED.replace("%player%", targetName)));
            sender.sendMessage(CC.chat(TeamConfig.FORCEFULLY_LEADERED_PLAYER
                    .replace("%player%", targetName)
                    .replace("%team%", updated.getTeamName())
            ));
        });
    }
}
