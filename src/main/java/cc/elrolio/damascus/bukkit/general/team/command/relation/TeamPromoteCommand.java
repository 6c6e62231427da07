/*
 * Handles the team promote subcommand, which raises a team member one role step. executePromote
 * finds the sender's team, reads the sender's role weight once, and resolves the target online
 * first and then through the offline lookup. processTarget asks TeamRoleUtil for the next role up
 * and allows it only when that role weighs strictly less than the sender's. It then replaces the
 * target's role entry, passes the team to the cache handler and broadcasts a colour-formatted
 * promotion message.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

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
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamPromoteCommand
{
    public static final String LOG_PREFIX = "[TeamPromoteCommand]";
    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    private boolean cannotExecute(final Player player)
    {
        if (this.teamHandler == null)
        {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (this.teamHandler.getTeamCacheHandler() == null)
        {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(label = "promote",
                parent = "team")
    public void executePromote(final Player player,
                               @Parameter(name = "target") final String targetName)
    {
        if (this.cannotExecute(player))
        {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        final UUID uuid = player.getUniqueId();

        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(uuid);
        if (!optional.isPresent())
        {
            // A sender who is not in any team gets the team-not-found message here.
            player.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        final TeamWrapper team = optional.get();
        // The sender's weight is captured once and passed down; it is the ceiling the promoted
        // role must stay under.
        final int senderWeight = team.getTeamRole(uuid)
                .getWeight();

        final Player target = this.server.getPlayer(targetName);
        if (target != null)
        {
            this.processTarget(player, team, target.getUniqueId(), target.getName(), senderWeight, teamCacheHandler);
            return;
        }

        // The not-found message is sent only when neither the online lookup nor the offline lookup
        // gives a player.
        final OfflinePlayer offlinePlayer = this.server.getOfflinePlayer(targetName);
        if (offlinePlayer != null)
        {
            this.processTarget(player, team, offlinePlayer.getUniqueId(), offlinePlayer.getName(), senderWeight, teamCacheHandler);
            return;
        }

        player.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
    }

    /**
     * Relies on senderWeight belonging to the same team that playerTeam holds. The team is
     * reassigned to the wrapper returned by the role change chain.
     */
    private void processTarget(final Player player,
                               TeamWrapper playerTeam,
                               final UUID targetId,
                               final String targetName,
                               final int senderWeight,
                               final ITeamCacheHandler teamCacheHandler)
    {
        if (!playerTeam.isInTeam(targetId))
        {
            player.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_YOUR_TEAM));
            return;
        }

        final TeamRole oldRole = playerTeam.getTeamRole(targetId);
        // A null result means the target's current role has no next step, so they cannot be
        // promoted further.
        final TeamRole newRole = TeamRoleUtil.getPromotedTeamRole(oldRole);
        if (newRole == null)
        {
            player.sendMessage(CC.chat(TeamConfig.CANNOT_PROMOTE_PLAYER_FURTHER));
            return;
        }

        // Promotion must stay strictly below the sender. If the sender weighed 3 and the next role
        // also weighed 3, the request is refused, so nobody can raise a member to their own rank.
        if (newRole.getWeight() >= senderWeight)
        {
            player.sendMessage(CC.chat(TeamConfig.CANNOT_PROMOTE_PLAYER_TO_SAME_OR_HIGHER_ROLE));
            return;
        }

        // The role is changed by removing the target's entry and re-adding it with the new role,
        // then flagging the team as changed before it goes to the cache handler.
        playerTeam = playerTeam.removePlayer(targetId)
                .addPlayer(targetId, newRole)
                .setChanged(true);
        teamCacheHandler.addToCache(playerTeam);
        // Unlike the leader and officer broadcasts, this message is passed through CC.chat before
        // it goes to the team.
        playerTeam.sendMessage(CC.chat(TeamConfig.TEAM_PROMOTION_MESSAGE.replace("%player%", player.getName())
                .replace("%target%", targetName)
                .replace("%role%", newRole.getName())));
    }
}
