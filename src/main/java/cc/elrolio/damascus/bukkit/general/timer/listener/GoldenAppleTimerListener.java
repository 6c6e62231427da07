/*
 * Puts a cooldown on eating plain golden apples, switched on and off by a config flag. A player
 * whose timer is active has the consumption cancelled. Otherwise the configured lines are sent
 * with the duration and display name filled in, and the timer is started and cached. Any other
 * item, including enchanted golden apples, passes untouched.
 */
package cc.elrolio.damascus.bukkit.general.timer.listener;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class GoldenAppleTimerListener implements Listener {

  private final DamascusPlugin instance;
  private final ITimerHandler timerHandler;
  public static final String LOG_PREFIX = "[GoldenAppleTimerListener]";

  @EventHandler
  public void onAppleConsume(PlayerItemConsumeEvent event) {
    // The feature flag is checked before anything else, so when it is disabled no dependency
    // errors are logged.
    if (!TimerConfig.GOLDEN_APPLE_ENABLED) {
      return;
    }

    Player player = event.getPlayer();
    ItemStack item = event.getItem();
    Logger logger = this.instance.getLogger();

    if (this.timerHandler == null) {
      LogUtility.error(logger, "{} ITimerHandler is null.", LOG_PREFIX);
      return;
    }

    ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
    if (timerCacheHandler == null) {
      LogUtility.error(logger, "{} ITimerCacheHandler is null.", LOG_PREFIX);
      return;
    }

    // Matches only the plain golden apple, since XMaterial treats the enchanted variant as a
    // separate material.
    if (XMaterial.matchXMaterial(item) != XMaterial.GOLDEN_APPLE) {
      return;
    }

    timerCacheHandler. getFromCache(TimerConfig.GOLDEN_APPLE_NAME)
        .ifPresent(timerWrapper -> {
          long duration = timerWrapper.getTimerDuration();

          // While the timer is active, the apple is not eaten and no message is sent.
          if (timerWrapper.hasActiveTimer(player.getUniqueId())) {
            event.setCancelled(true);
            return;
          }
          
          String displayName = timerWrapper.getTimerDisplayName();

          // %duration% is filled with the full timer length, and %prefix% with the timer's display
          // name.
          TimerConfig.GOLDEN_APPLE_MESSAGE.stream()
              .map(string -> CC.chat(string
                  .replace("%duration%", DurationUtils.getRemaining(duration, true, true))
                  .replace("%prefix%", displayName)))
              .forEach(string -> player.sendMessage(CC.chat(string)));

          // The returned wrapper must be put back through addToCache, as the other timer listeners
          // do.
          timerWrapper = timerWrapper.applyTimer(this.instance, player.getUniqueId());
          timerCacheHandler.addToCache(timerWrapper);
        });
  }
}
