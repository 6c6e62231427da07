/*
 * Handles the team leader subcommand, which hands leadership of the sender's team to another
 * member. executeLeader checks that the team handler and its cache handler exist, that the sender
 * belongs to a team and leads it, then resolves the target name among online players first and
 * through the server's offline lookup second. processFoundPlayer confirms the target is a member,
 * rebuilds the team with the sender as co-leader and the target as leader, passes the result back
 * to the cache handler and announces the change to the team.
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
public class TeamLeaderCommand
{
    public static final String LOG_PREFIX = "[TeamLeaderCommand]";
    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    /**
     * Returns true, after logging an error and telling the player that registration failed, when
     * either handler is missing. The cache handler is checked second because reading it needs a
     * non-null team handler.
     */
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

    @SubCommand(label = "leader",
                parent = "team")
    public void executeLeader(final Player sender,
                              @Parameter(name = "target") final String playerName)
    {
        if (this.cannotExecute(sender))
        {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        final UUID senderId = sender.getUniqueId();

        // The team is found from the sender's UUID, so a leader can only transfer the team they
        // are in.
        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(senderId);
        if (!optional.isPresent())
        {
            sender.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();
        if (!team.isTeamLeader(senderId))
        {
            sender.sendMessage(CC.chat(TeamConfig.LEADER_IS_REQUIRED));
            return;
        }

        final String senderName = sender.getName();
        // The online lookup supplies the player's current name for the announcement; otherwise the
        // offline record provides both the UUID and the name.
        final Player target = this.server.getPlayer(playerName);
        if (target != null)
        {
            this.processFoundPlayer(sender, team, target.getUniqueId(), target.getName(), teamCacheHandler);
            return;
        }

        final OfflinePlayer offlinePlayer = this.server.getOfflinePlayer(playerName);
        if (offlinePlayer == null)
        {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
            return;
        }

        this.processFoundPlayer(sender, team, offlinePlayer.getUniqueId(), offlinePlayer.getName(), teamCacheHandler);
    }

    /**
     * Relies on the caller having confirmed that the sender leads the team. The team parameter is
     * reassigned because each wrapper call returns the wrapper that the next call works on.
     */
    private void processFoundPlayer(final Player sender,
                                    TeamWrapper team,
                                    final UUID targetId,
                                    final String targetName,
                                    final ITeamCacheHandler teamCacheHandler)
    {
        if (!team.isInTeam(targetId))
        {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_YOUR_TEAM));
            return;
        }

        // Order of steps: the sender's entry is removed and re-added as co-leader, the leader slot
        // is set to the target, the target's own member entry is removed, and the team is flagged
        // as changed.
        team = team.removePlayer(sender.getUniqueId())
                .addPlayer(sender.getUniqueId(), TeamRole.CO_LEADER)
                .setTeamLeader(targetId)
                .removePlayer(targetId)
                .setChanged(true);
        // The wrapper returned by the chain is what goes to the cache handler, so later member
        // lookups by these commands work from the rebuilt team.
        teamCacheHandler.addToCache(team);
        team.sendMessage(TeamConfig.TEAM_PROMOTION_MESSAGE.replace("%player%", sender.getName())
                .replace("%target%", targetName)
                .replace("%role%", TeamRole.LEADER.getName()));
    }
}
