/*
 * Handles the team unrally subcommand for a player. After confirming that the team handler and its
 * cache handler exist, it looks up the player's team by UUID. It refuses when the player has no
 * team or the team has no rally point. Otherwise it clears the rally point, puts the updated
 * wrapper back into the team cache and sends the team a message with the player's name in place of
 * %player%.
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

@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
@AllArgsConstructor
public class TeamUnRallyCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamUnRallyCommand]";

    /**
     * Returns true when either handler is missing, logging which one. The checks run in order, so
     * getTeamCacheHandler is only called once the team handler is known to be non-null.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            return true;
        }
        return false;
    }

    @SubCommand(label = "unrally", parent = "team")
    public void executeUnRally(Player player) {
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

        if (!team.getRallyPoint().isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.RALLY_POINT_NOT_SET));

            return;
        }

        // The chained calls' result is reassigned to team, so the wrapper handed to addToCache and
        // used for the message is the one with the rally point cleared and the changed flag set.
        team = team.setRallyPoint(null).setChanged(true);

        teamCacheHandler.addToCache(team);

        team.sendMessage(TeamConfig.RALLY_POINT_UNSET.replace("%player%", player.getName()));
    }
}
