/*
 * Sets the team rally point to the caller's current position. executeRally checks that the team
 * handler and its cache handler exist, telling the player when they don't. It then finds the
 * caller's team by UUID and stores a cloned location on the wrapper. Finally it marks the wrapper
 * changed, writes it back into the cache and announces the change to the team.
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
public class TeamRallyCommand {

    ITeamHandler teamHandler;

    Logger logger;

    public static final String LOG_PREFIX = "[TeamRallyCommand]";

    /**
     * Returns true, after logging and messaging the player, when the handler or its cache handler
     * is null; the caller then does nothing else.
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

    @SubCommand(label = "rally", parent = "team")
    public void executeRally(Player player) {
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

        // The location is cloned so the wrapper keeps its own Location object. The setters return
        // the wrapper, which is reassigned before caching, and setChanged(true) flags it as
        // modified. No role check is made, so any team member can set the rally point.
        team = team.setRallyPoint(player.getLocation().clone())
                   .setChanged(true);

        // Re-adding puts the updated wrapper back into the cache that later lookups read.
        teamCacheHandler.addToCache(team);

        // The %player% token is replaced with the caller's name, for example "Ana".
        team.sendMessage(TeamConfig.RALLY_POINT_SET.replace("%player%", player.getName()));
    }

}
