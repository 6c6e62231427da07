/*
 * Handles the team forcerename subcommand, which lets a player rename any team found by name.
 * executeForceRename checks the handlers and refuses a new name that already resolves in the
 * cache. It then fetches the current team and hands it to processRemoval. processRemoval drops the
 * old cache entry, sets the new name, flags the team changed, re-adds it and broadcasts the rename
 * to the server.
 */
package cc.elrolio.damascus.bukkit.general.team.command.force;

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

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamForceRenameCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamForceRenameCommand]";

    /**
     * Returns true when the team handler or its cache handler is null, after logging which one and
     * messaging the player. Both later methods use getTeamCacheHandler() without guarding it.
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

    @SubCommand(label = "forcerename", permission = "damascus.team.forcerename", parent = "team")
    public void executeForceRename(Player player, @Parameter(name = "team") String teamName, @Parameter(name = "newName") String newName) {
        if (cannotExecute(player)) {
            return;
        }
        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        // The new name is checked before the old one is resolved. A colliding new name is
        // therefore refused even when the source team does not exist, and a team cannot take a
        // name already in use.
        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(newName);
        if (optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.TEAM_ALREADY_EXISTS));
            return;
        }

        optional = teamCacheHandler.getFromCache(teamName);
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }
        TeamWrapper team = optional.get();
        // The old name comes from the stored wrapper rather than the typed argument, so the
        // broadcast shows the team's recorded name.
        final String oldName = team.getTeamName();

        processRemoval(player, team, oldName, newName, teamCacheHandler);
    }

    private void processRemoval(Player player, TeamWrapper team, String oldName, String newName, ITeamCacheHandler teamCacheHandler) {
        // getFromCache is queried by name above. So the entry is removed while the wrapper still
        // carries oldName, and it is re-added only after setTeamName has given it newName.
        teamCacheHandler.removeFromCache(team);

        team = team.setTeamName(newName).setChanged(true);

        teamCacheHandler.addToCache(team);

        // The result goes to every online player through the server broadcast, not only to the
        // sender. %player% is the player who ran the rename.
        server.broadcastMessage(CC.chat(TeamConfig.TEAM_RENAME_MESSAGE
                .replace("%oldName%", oldName)
                .replace("%newName%", newName)
                .replace("%player%", player.getName())));
    }

}
