/*
 * Announces a player's join and quit to their own team. On each event, the player's team is looked
 * up in the team cache by UUID and, if one is found, sent the configured connection or
 * disconnection message with %player% replaced by the player's name. Players with no team produce
 * no message. A null team handler or cache handler is logged as severe and the event is skipped.
 */
package cc.elrolio.damascus.bukkit.general.team.listener.team;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.TeamConfig;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@AllArgsConstructor
public class TeamConnectionListener implements Listener {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamConnectionListener]";

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        if (teamHandler == null) {
            logger.severe(LOG_PREFIX + "ITeamHandler is null.");
            return;
        }

        // The cache handler is fetched from the team handler on each event rather than held in a
        // field.
        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            logger.severe(LOG_PREFIX + "ITeamCacheHandler is null.");
            return;
        }

        final Player player = event.getPlayer();
        teamCacheHandler.getTeamByMember(player.getUniqueId()).ifPresent(team ->
                team.sendMessage(
                        TeamConfig.TEAM_CONNECTION_MESSAGE.replace("%player%", player.getName())
                )
        );
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        if (teamHandler == null) {
            logger.severe(LOG_PREFIX + "ITeamHandler is null.");
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            logger.severe(LOG_PREFIX + "ITeamCacheHandler is null.");
            return;
        }

        final Player player = event.getPlayer();
        teamCacheHandler.getTeamByMember(player.getUniqueId()).ifPresent(team ->
                team.sendMessage(
                        TeamConfig.TEAM_DISCONNECTION_MESSAGE.replace("%player%", player.getName())
                )
        );
    }
}
