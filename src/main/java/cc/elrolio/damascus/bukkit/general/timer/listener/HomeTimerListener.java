/*
 * Teleports a player to their team's home when their home timer expires. It listens for
 * TimerExpireEvent and ignores any timer whose id differs from the configured home name, compared
 * case-insensitively. It then finds the player's team through the team cache and teleports the
 * player if a home is set. A player with no team, or a team with no home, is left in place.
 */
package cc.elrolio.damascus.bukkit.general.timer.listener;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.event.TimerExpireEvent;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

@AllArgsConstructor
public class HomeTimerListener implements Listener {

  private final ITeamHandler teamHandler;
  private final Logger logger;
  public static final String LOG_PREFIX = "[HomeTimerListener]";


  /**
   * Logs and returns true if the team handler or its cache handler is missing, checking the
   * handler before calling getTeamCacheHandler on it.
   */
  private boolean cannotExecute() {
    if (this.teamHandler == null) {
      LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
      return true;
    }

    if (this.teamHandler.getTeamCacheHandler() == null) {
      LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
      return true;
    }

    return false;
  }

  @EventHandler
  public void onTimerExpire(TimerExpireEvent event) {
    if (this.cannotExecute()) {
      return;
    }

    PlayerTimerWrapper timerWrapper = event.getTimer();
    // Every timer expiry reaches this listener, so everything except the home timer is filtered
    // out here.
    if(!timerWrapper.getTimerId().equalsIgnoreCase(TimerConfig.HOME_NAME)) {
      return;
    }

    Player player = event.getPlayer();

    ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
    // flatMap is used because the home location is itself optional, so a missing team and a
    // missing home both end in no teleport.
    teamCacheHandler.getTeamByMember(player.getUniqueId())
        .flatMap(TeamWrapper::getHomeLocation)
        .ifPresent(player::teleport);
  }
}
