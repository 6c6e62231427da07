/*
 * Handles the team unally subcommand, which ends an alliance between the sender's team and a named
 * team. It looks up the named team in the cache, then the sender's team by UUID, and stops unless
 * the sender's team lists the other team as an ally. It then removes each team from the other's
 * allies, flags both as changed, passes both to the cache handler and tells each team the name of
 * the team it lost.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamUnAllyCommand
{
    public static final String LOG_PREFIX = "[TeamUnAllyCommand]";
    private final ITeamHandler teamHandler;
    private final Logger logger;

    /**
     * Returns true after logging and telling the player that registration failed when the team
     * handler or its cache handler is missing. The cache handler is checked second because it is
     * read through the team handler.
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

    @SubCommand(label = "unally",
                parent = "team")
    public void executeUnAlly(final Player player,
                              @Parameter(name = "team") final String teamName)
    {
        if (this.cannotExecute(player))
        {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        // The named team is resolved first, so an unknown name is reported before the sender's own
        // membership is checked.
        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamName);
        if (!optional.isPresent())
        {
            player.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        TeamWrapper searchedTeam = optional.get();
        optional = teamCacheHandler.getTeamByMember(player.getUniqueId());
        if (!optional.isPresent())
        {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper searchingTeam = optional.get();
        // The alliance is checked only on the sender's side; the removal below still clears both
        // sides.
        if (!searchingTeam.isAllied(searchedTeam.getTeamId()))
        {
            player.sendMessage(CC.chat(TeamConfig.NOT_CURRENTLY_ALLIED));
            return;
        }

        // Both teams drop each other, so neither keeps a one-sided ally entry. Each chain's
        // returned wrapper replaces the local variable.
        searchedTeam = searchedTeam.removeAlly(searchingTeam.getTeamId())
                .setChanged(true);
        searchingTeam = searchingTeam.removeAlly(searchedTeam.getTeamId())
                .setChanged(true);

        // Both rebuilt teams are passed to the cache handler before any message is sent.
        teamCacheHandler.addToCache(searchedTeam);
        teamCacheHandler.addToCache(searchingTeam);

        // Each team is told the name of the other team, not its own.
        searchedTeam.sendMessage(TeamConfig.TEAM_UNALLY_MESSAGE.replace("%team%", searchingTeam.getTeamName()));
        searchingTeam.sendMessage(TeamConfig.TEAM_UNALLY_MESSAGE.replace("%team%", searchedTeam.getTeamName()));
    }
}
