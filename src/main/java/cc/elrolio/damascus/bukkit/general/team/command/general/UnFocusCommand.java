/*
 * Handles the unfocus command for a player. After checking that the team handler and its cache
 * handler exist, it looks up the player's team. It refuses when the player has no team or nothing
 * is focused. Otherwise it clears the focused player, caches the updated team wrapper and sends
 * the team the focus-cleared message.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.entity.Player;

@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
@AllArgsConstructor
public class UnFocusCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[UnFocusCommand]";

    /**
     * Returns true after logging and messaging the player when either handler is missing. Both
     * cases send the same team-handler failure message. The cache handler is only read once the
     * team handler is known to be non-null.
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

    /**
     * Registered as a top-level command, not as a subcommand of team.
     */
    @Command(label = "unfocus")
    public void executeUnFocus(Player player) {
        if (cannotExecute(player)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(player.getUniqueId());
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();
        if (!team.getFocusedPlayer().isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.NOT_FOCUSING_PLAYER));
            return;
        }

        // The chain's result is reassigned, so the wrapper cached and messaged is the one with the
        // focus cleared and the changed flag set.
        team = team.setFocusedPlayer(null).setChanged(true);

        teamCacheHandler.addToCache(team);

        team.sendMessage(CC.chat(TeamConfig.TEAM_FOCUS_PLAYER_CLEARED));
    }
}
