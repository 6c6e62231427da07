/*
 * Handles the team forcepromote subcommand, which changes a named player's team role to the role
 * TeamRoleUtil gives for their current one. The sender does not have to belong to that team.
 * executeForcePromote first checks the handler chain. It then resolves the typed name to an online
 * player, or else to an offline record, and passes the id and name to processRoleUpdate. That
 * method finds the team by member, refuses co-leaders, swaps the member's entry for one with the
 * new role, marks the team changed, writes it back to the cache and tells the team.
 */
package cc.elrolio.damascus.bukkit.general.team.command.force;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.role.TeamRole;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.general.team.util.TeamRoleUtil;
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
public class TeamForcePromoteCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamForcePromoteCommand]";

    /**
     * Returns true when the team handler or its cache handler is null, after logging which one and
     * sending the registration-failure message. processRoleUpdate calls getTeamCacheHandler()
     * again with no null check, so this guard must pass before it is reached.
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

    @SubCommand(label = "forcepromote", permission = "damascus.team.forcepromote", parent = "team")
    public void executeForcePromote(CommandSender sender, @Parameter(name = "target") String target) {
        if (cannotExecute(sender)) {
            return;
        }
        // The online lookup comes first, so a connected player's live id and name are used. The
        // offline record is consulted only when no online player matches the text.
        Player player = server.getPlayer(target);
        if (player != null) {
            processRoleUpdate(sender, player.getUniqueId(), player.getName());
            return;
        }
        OfflinePlayer offlinePlayer = server.getOfflinePlayer(target);
        if (offlinePlayer != null) {
            processRoleUpdate(sender, offlinePlayer.getUniqueId(), offlinePlayer.getName());
            return;
        }
        sender.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
    }

    private void processRoleUpdate(CommandSender sender, UUID targetId, String targetName) {
        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        // Membership is looked up by UUID, not by name, so a renamed player is still found in
        // their team.
        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(targetId);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_A_TEAM));
            return;
        }
        TeamWrapper team = optional.get();

        // A target who is already co-leader is rejected before any new role is computed, so
        // TeamRoleUtil is never asked to promote a co-leader.
        if (team.isTeamCoLeader(targetId)) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_IS_ALREADY_CO_LEADER));
            return;
        }

        TeamRole oldRole = team.getTeamRole(targetId);
        TeamRole newRole = TeamRoleUtil.getPromotedTeamRole(oldRole);
        // The role is changed by removing the member and re-adding them with newRole. The chained
        // result is reassigned to team, so the wrapper returned by setChanged(true) is the one
        // cached and messaged.
        team = team.removePlayer(targetId)
                .addPlayer(targetId, newRole)
                .setChanged(true);
        // After the cache write, the message below fills %player% with the sender's name, not the
        // target's. %target% gets the promoted member and %role% gets the new role's name.
        teamCacheHandler.addToCache(team);

        // Notify the team
        team.sendMessage(TeamConfig.TEAM_PROMOTION_MESSAGE
                .replace("%player%", sender.getName())
                .replace("%target%", targetName)
                .replace("%role%", newRole.getName()));
    }
}
