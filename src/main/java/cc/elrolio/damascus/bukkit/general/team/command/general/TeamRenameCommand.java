/*
 * Renames the caller's team and announces it to the whole server. executeRename checks the
 * handlers, rejects a name that the cache already resolves to a team, finds the caller's team by
 * UUID and requires the leader or co-leader role. It then removes the wrapper from the cache,
 * changes the name, marks it changed and adds it back. That way the cache works from the old name
 * on removal and the new name on insertion.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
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

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor @FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
public class TeamRenameCommand {

    ITeamHandler teamHandler;

    /**
     * Used only to broadcast the rename to the server.
     */
    Server server;

    Logger logger;

    public static final String LOG_PREFIX = "[TeamRenameCommand]";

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

    @SubCommand(label = "rename", parent = "team")
    public void executeRename(Player player, @Parameter(name = "newName") String newName) {
        if (cannotExecute(player)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        Optional<TeamWrapper> optionalTeamWrapper;

        // Checked before membership, so a taken name is reported even to a player who has no team.
        optionalTeamWrapper = teamCacheHandler.getFromCache(newName);

        if (optionalTeamWrapper.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.TEAM_ALREADY_EXISTS));
            return;
        }

        UUID uuid = player.getUniqueId();

        optionalTeamWrapper = teamCacheHandler.getTeamByMember(uuid);

        if (!optionalTeamWrapper.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optionalTeamWrapper.get();

        // Either role passes; any other role gets the co-leader notice.
        if (!(team.isTeamCoLeader(uuid) || team.isTeamLeader(uuid))) {
            player.sendMessage(CC.chat(TeamConfig.CO_LEADER_IS_REQUIRED));
            return;
        }

        // Kept for the announcement, since the wrapper carries the new name after setTeamName.
        String oldName = team.getTeamName();

        // Removal happens while the wrapper still holds the old name, and the re-add only after
        // renaming; swapping the order would give the cache the new name on both calls.
        teamCacheHandler.removeFromCache(team);

        team = team.setTeamName(newName)
                   .setChanged(true);

        teamCacheHandler.addToCache(team);

        // For a rename from "Red" to "Blue" by "Ana", %oldName%, %newName% and %player% become
        // "Red", "Blue" and "Ana".
        server.broadcastMessage(CC.chat(TeamConfig.TEAM_RENAME_MESSAGE.replace("%oldName%", oldName)
                                                                       .replace("%newName%", newName)
                                                                       .replace("%player%", player.getName())));
    }

}
