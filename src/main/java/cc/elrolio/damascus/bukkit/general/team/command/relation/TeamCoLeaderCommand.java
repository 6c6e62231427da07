/*
 * Handles the team coleader subcommand, which promotes a member of the sender's team to co-leader.
 * executeCoLeader checks the handlers, finds the sender's team and requires the sender to be its
 * leader. It then resolves the named player, online first and otherwise through the server's
 * offline lookup, and passes the id and name to processTargetRemoval. That method refuses
 * non-members, existing co-leaders and the leader, then gives the target the co-leader role.
 * Finally it caches the changed team and announces the promotion to the team.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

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
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamCoLeaderCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamCoLeaderCommand]";

    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(
            label = "coleader",
            aliases = "co",
            parent = "team"
    )
    public void executeCoLeader(Player sender, @Parameter(name = "target") String playerName) {
        if (this.cannotExecute(sender)) {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        final Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(sender.getUniqueId());
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        final TeamWrapper team = optional.get();
        // Any sender for whom isTeamLeader is false gets the leader-required message.
        if (!team.isTeamLeader(sender.getUniqueId())) {
            sender.sendMessage(CC.chat(TeamConfig.LEADER_IS_REQUIRED));
            return;
        }

        // Server.getPlayer returns null when no online player matches the name, which sends the
        // command to the offline lookup below.
        final Player target = server.getPlayer(playerName);

        // Prefer the online player; fall back to the offline lookup otherwise.
        if (target != null) {
            final UUID targetId = target.getUniqueId();
            this.processTargetRemoval(sender, team, targetId, target.getName(), teamCacheHandler);
            return;
        }

        final OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        final UUID targetId = offlinePlayer.getUniqueId();
        if (offlinePlayer == null) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
            return;
        }

        this.processTargetRemoval(sender, team, targetId, offlinePlayer.getName(), teamCacheHandler);
    }

    /**
     * Despite its name, this promotes the target rather than removing them. After the three
     * refusals, the role changes by removing the member and adding them back with CO_LEADER.
     */
    private void processTargetRemoval(Player sender, TeamWrapper team, UUID targetId, String targetName, ITeamCacheHandler teamCacheHandler) {
        if (!team.isInTeam(targetId)) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_YOUR_TEAM));
            return;
        }

        if (team.isTeamCoLeader(targetId)) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_IS_ALREADY_CO_LEADER));
            return;
        }

        // This comes after the co-leader check, so the leader gets the higher-role message.
        if (team.isTeamLeader(targetId)) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_HAS_HIGHER_ROLE));
            return;
        }

        // Each call returns a wrapper. The last one is assigned back to team, so the cached and
        // messaged wrapper carries the new role.
        team = team.removePlayer(targetId).addPlayer(targetId, TeamRole.CO_LEADER).setChanged(true);
        teamCacheHandler.addToCache(team);

        // In the message, %player% is the promoting sender, %target% is the promoted player's name
        // and %role% is the co-leader role's display name.
        team.sendMessage(
                TeamConfig
                        .TEAM_PROMOTION_MESSAGE
                        .replace("%player%", sender.getName())
                        .replace("%target%", targetName)
                        .replace("%role%", TeamRole.CO_LEADER.getName())
        );
    }

}
