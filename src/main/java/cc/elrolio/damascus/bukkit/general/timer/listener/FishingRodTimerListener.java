/*
 * Puts a cooldown on hooking other players with a fishing rod, when the feature is enabled in
 * config. Only a catch whose caught entity is a player counts. If the fisher's fishing rod timer
 * is active, the event is cancelled and the remaining time is sent. Otherwise a timer is started
 * and stored back in the cache.
 */
package cc.elrolio.damascus.bukkit.general.timer.listener;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

@AllArgsConstructor
public class FishingRodTimerListener implements Listener {

  public static final String LOG_PREFIX = "[FishingRodTimerListener]";

  private final DamascusPlugin instance;
  private final ITimerHandler timerHandler;
  /**
   * Supplied through the constructor and used only for missing-dependency errors.
   */
  private final Logger logger;

  @EventHandler(ignoreCancelled = true)
  public void onFish(PlayerFishEvent event) {
    if (!TimerConfig.FISHING_ROD_ENABLED) {
      return;
    }

    // Other fishing states, such as casting, catching fish or reeling in, pass through untouched
    // and never touch the timer.
    if (!this.isPlayerCaught(event)) {
      return;
    }

    ITimerCacheHandler timerCacheHandler = this.getTimerCacheHandler();
    if (timerCacheHandler == null) {
      return;
    }

    Player player = event.getPlayer();
    UUID uniqueId = player.getUniqueId();

    timerCacheHandler
        .getFromCache(TimerConfig.FISHING_ROD_NAME)
        .ifPresent(timer -> {
          if (timer.hasActiveTimer(uniqueId)) {
            event.setCancelled(true);
            this.sendCooldownMessage(player, timer.getRemainingActiveTime(uniqueId));
            return;
          }

          // No duration is passed here, so unlike the ender pearl cooldown this timer gets no
          // booster adjustment.
          timerCacheHandler.addToCache(
              timer.applyTimer(this.instance, uniqueId)
          );
        });
  }

  private boolean isPlayerCaught(PlayerFishEvent event) {
    return event.getState() == PlayerFishEvent.State.CAUGHT_ENTITY && event.getCaught() instanceof Player;
  }

  /**
   * Logs and returns null when either handler is missing, and onFish treats null as a reason to do
   * nothing.
   */
  private ITimerCacheHandler getTimerCacheHandler() {
    if (this.timerHandler == null) {
      LogUtility.error(this.logger, "{} ITimerHandler is null", LOG_PREFIX);
      return null;
    }

    ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
    if (timerCacheHandler == null) {
      LogUtility.error(this.logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
      return null;
    }

    return timerCacheHandler;
  }

  /**
   * Formats the milliseconds as words, dropping leading and trailing zero units, before
   * substituting %remaining% into the configured message.
   */
  private void sendCooldownMessage(Player player, long remainingMillis) {
    String formattedMessage = CC.chat(TimerConfig.FISHING_ROD_COOLDOWN_MESSAGE
        .replace("%remaining%", DurationFormatUtils.formatDurationWords(remainingMillis, true, true)));
    player.sendMessage(formattedMessage);
  }
}
