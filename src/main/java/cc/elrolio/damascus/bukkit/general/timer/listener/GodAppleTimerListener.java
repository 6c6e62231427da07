/*
 * Puts a cooldown on eating enchanted golden apples. When a player finishes eating one while their
 * timer is active, the consumption is cancelled. Otherwise the configured message lines are sent
 * with the duration and the timer display name filled in, and the timer is started and stored back
 * in the cache. Other items are ignored.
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
public class GodAppleTimerListener implements Listener {

  private final DamascusPlugin instance;
  private final ITimerHandler timerHandler;
  public static final String LOG_PREFIX = "[GodAppleTimerListener]";

  /**
   * Registered without ignoreCancelled and without a feature flag, so it also handles consumptions
   * that another listener has already cancelled.
   */
  @EventHandler
  public void onAppleConsume(PlayerItemConsumeEvent event) {
    Player player = event.getPlayer();
    ItemStack item = event.getItem();
    Logger logger = this.instance.getLogger();

    // The dependency checks come before the item check, so any consumed item logs these errors
    // while a handler is missing.
    if (this.timerHandler == null) {
      LogUtility.error(logger, "{} ITimerHandler is null.", LOG_PREFIX);
      return;
    }

    ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
    if (timerCacheHandler == null) {
      LogUtility.error(logger, "{} ITimerCacheHandler is null.", LOG_PREFIX);
      return;
    }

    // XMaterial maps the stack to its cross-version material, so only an enchanted golden apple
    // passes this check.
    if (XMaterial.matchXMaterial(item) != XMaterial.ENCHANTED_GOLDEN_APPLE) {
      return;
    }

    timerCacheHandler. getFromCache(TimerConfig.ENCHANTED_GOLDEN_APPLE_NAME)
        .ifPresent(timerWrapper -> {
          // The message shows the timer's full configured length, not the time remaining.
          long duration = timerWrapper.getTimerDuration();

          if (timerWrapper.hasActiveTimer(player.getUniqueId())) {
            // Cancelling the consume event stops the apple from being eaten while the cooldown
            // runs.
            event.setCancelled(true);
            return;
          }
          
          String displayName = timerWrapper.getTimerDisplayName();

          // Every configured line gets %duration% and %prefix% replaced before it is sent.
          TimerConfig.GOLDEN_APPLE_MESSAGE.stream()
              .map(string -> CC.chat(string
                  .replace("%duration%", DurationUtils.getRemaining(duration, true, true))
                  .replace("%prefix%", displayName)))
              .forEach(string -> player.sendMessage(CC.chat(string)));

          // The timer starts only after the messages are sent, and the returned wrapper replaces
          // the cached one.
          timerWrapper = timerWrapper.applyTimer(this.instance, player.getUniqueId());
          timerCacheHandler.addToCache(timerWrapper);
        });
  }
}
