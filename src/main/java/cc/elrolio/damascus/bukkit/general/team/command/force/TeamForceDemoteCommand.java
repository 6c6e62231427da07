/*
 * Lets a staff sender lower a named player's role in whatever team holds them, whether or not the
 * sender is in that team. The target name is resolved first to an online player, then to an
 * offline one, and either path passes the UUID and name to processDemotion. cannotExecute must
 * pass first, because both later steps read the team cache handler from teamHandler. The demoted
 * player is re-added to the same team with the new role, the wrapper is put back in the cache, and
 * the team gets a notice naming sender, target and role.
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
public class TeamForceDemoteCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamForceDemoteCommand]";

    /**
     * Returns true when the team handler or its cache handler is null, after logging the error and
     * telling the sender. Callers stop on true, so no later step dereferences either handler.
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
            label = "forcedemote",
            permission = "damascus.team.forcedemote",
            parent = "team"
    )
    public void executeForceDemote(CommandSender sender, @Parameter(name = "target") String target) {
        if (cannotExecute(sender)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        // The online lookup comes first, so a connected player's UUID and current name are used;
        // the offline lookup is reached only when no online player matches.
        Player player = server.getPlayer(target);
        if (player != null) {
            processDemotion(sender, player.getUniqueId(), player.getName(), teamCacheHandler);
            return;
        }

        OfflinePlayer offlinePlayer = server.getOfflinePlayer(target);
        if (offlinePlayer != null) {
            processDemotion(sender, offlinePlayer.getUniqueId(), offlinePlayer.getName(), teamCacheHandler);
            return;
        }

        sender.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
    }

    /**
     * Finds the target's team by member UUID and refuses anyone outside a team. Otherwise it swaps
     * the target's role for the one TeamRoleUtil returns.
     */
    private void processDemotion(CommandSender sender, UUID target, String targetName, ITeamCacheHandler teamCacheHandler) {
        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(target);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();

        // A plain member has no lower role to move to, so they are refused here.
        if (team.isTeamMember(target)) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_IS_ALREADY_A_MEMBER));
            return;
        }

        TeamRole oldRole = team.getTeamRole(target);
        // The lower role comes from TeamRoleUtil.
        TeamRole newRole = TeamRoleUtil.getDemotedTeamRole(oldRole);

        // Removing and then re-adding with newRole replaces the old role entry. The chain's result
        // is reassigned to team, so the cached and notified wrapper is the one holding newRole.
        team = team
                .removePlayer(target)
                .addPlayer(target, newRole)
                .setChanged(true);
        teamCacheHandler.addToCache(team);
        team.sendMessage(TeamConfig.TEAM_DEMOTION_MESSAGE
                .replace("%player%", sender.getName())
                .replace("%target%", targetName)
                .replace("%role%", newRole.getName())
        );
    }
}
