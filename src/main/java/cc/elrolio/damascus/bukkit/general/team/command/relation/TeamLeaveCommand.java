/*
 * Handles the team leave subcommand, which lets a member who is not the leader quit their team. It
 * needs the team handler and its cache and display handlers. It finds the sender's team by UUID
 * and refuses the leader. It then removes the sender, broadcasts the departure, passes the updated
 * team to the cache handler and confirms to the sender using the team's display name as resolved
 * for that player.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamLeaveCommand
{
    public static final String LOG_PREFIX = "[TeamLeaveCommand] ";
    private final ITeamHandler teamHandler;
    private final Logger logger;

    /**
     * Checks the handlers in dependency order and stops at the first missing one. All three are
     * used later, so a null in any of them would otherwise fail partway through the command.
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

        if (this.teamHandler.getTeamDisplayHandler() == null)
        {
            LogUtility.error(this.logger, "{} ITeamDisplayHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(label = "leave",
                parent = "team")
    public void executeLeave(final Player sender)
    {
        if (this.cannotExecute(sender))
        {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        final ITeamDisplayHandler teamDisplayHandler = this.teamHandler.getTeamDisplayHandler();

        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(sender.getUniqueId());
        if (!optional.isPresent())
        {
            sender.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();
        // Leaders are refused here, so a team cannot lose its leader by leaving. Leadership moves
        // only through the leader subcommand.
        if (team.isTeamLeader(sender.getUniqueId()))
        {
            sender.sendMessage(CC.chat(TeamConfig.CANNOT_LEAVE_AS_LEADER));
            return;
        }

        // The sender is removed before the broadcast, so the leave message goes out through the
        // wrapper that no longer holds them.
        team = team.removePlayer(sender.getUniqueId())
                .setChanged(true);
        team.sendMessage(TeamConfig.TEAM_LEAVE_MESSAGE.replace("%player%", sender.getName()));

        teamCacheHandler.addToCache(team);
        // The display name is resolved for the departing sender against the updated team, so the
        // confirmation names the team as that player now sees it.
        sender.sendMessage(CC.chat(TeamConfig.TEAM_LEFT_MESSAGE.replace("%name%", teamDisplayHandler
                .getDisplayName(sender, team))));
    }
}
