/*
 * Clears the focused team of the caller's team. executeUnFocus checks the team handler and its
 * cache handler, then finds the caller's team by UUID. It stops with a notice if no team is being
 * focused. Otherwise it sets the focus to null, marks the wrapper changed, writes it back to the
 * cache and tells the team.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.entity.Player;

@AllArgsConstructor @FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
public class TeamUnFocusCommand {

    ITeamHandler teamHandler;

    Logger logger;

    public static final String LOG_PREFIX = "[TeamUnFocusCommand]";

    /**
     * Returns true when the handler or its cache handler is null, after logging the error and
     * messaging the player.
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

    @SubCommand(label = "unfocus", parent = "team")
    public void executeUnFocus(Player player) {
        if (cannotExecute(player)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        Optional<TeamWrapper> optionalTeamWrapper;

        optionalTeamWrapper = teamCacheHandler.getTeamByMember(player.getUniqueId());

        if (!optionalTeamWrapper.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optionalTeamWrapper.get();

        // When no focus is set, only the notice is sent and nothing is written to the cache.
        if (!team.getFocusedTeam().isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.NOT_FOCUSING_TEAM));
            return;
        }

        // Passing null clears the focus. No role check is made, so any member of the team can
        // clear it.
        team = team.setFocusedTeam(null)
                   .setChanged(true);

        // Re-caching keeps later lookups on the updated wrapper.
        teamCacheHandler.addToCache(team);

        team.sendMessage(CC.chat(TeamConfig.TEAM_FOCUS_CLEARED));
    }

}
