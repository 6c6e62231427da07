/*
 * Enforces a cooldown on ender pearls thrown by players. On each launch it reads the ender pearl
 * timer from the cache. If the shooter has no active timer, or the remaining time is not positive,
 * it starts a new timer whose length may be cut by a reduced-enderpearl booster. Otherwise it
 * cancels the launch, tells the player how long is left and, when the config allows, gives the
 * pearl back.
 */
package cc.elrolio.damascus.bukkit.general.timer.listener;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.api.booster.type.BoosterType;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.projectiles.ProjectileSource;

@AllArgsConstructor
public class EnderPearlTimerListener implements Listener {

  private final DamascusPlugin instance;
  private final ITimerHandler timerHandler;
  public static final String LOG_PREFIX = "[EnderPearlTimerListener]";

  /**
   * With ignoreCancelled, launches already cancelled by other listeners neither start nor check
   * the cooldown.
   */
  @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
  public void onProjectileLaunch(ProjectileLaunchEvent event) {
    Projectile projectile = event.getEntity();
    // The projectile type and shooter checks run before the dependency checks, so throws of other
    // projectiles, or throws by non-players, never log errors.
    if (!(projectile instanceof EnderPearl)) return;

    EnderPearl enderPearl = (EnderPearl) projectile;

    ProjectileSource source = enderPearl.getShooter();
    if (!(source instanceof Player)) return;

    Player shooter = (Player) source;
    Logger logger = this.instance.getLogger();

    if (this.timerHandler == null) {
      LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
      return;
    }

    ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
    if (timerCacheHandler == null) {
      LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
      return;
    }
    timerCacheHandler
        .getFromCache(TimerConfig.ENDER_PEARL_NAME)
        .ifPresent(timer -> {
          UUID uuid = shooter.getUniqueId();

          if (!timer.hasActiveTimer(uuid)) {
            // On a first throw, the timer starts with the booster-adjusted duration rather than
            // the raw configured one.
            timer = timer.applyTimer(this.instance, uuid, this.duration(timer.getTimerDuration()));
            timerCacheHandler.addToCache(timer);
            return;
          }

          // Remaining time is in milliseconds, which formatDurationWords expects. A timer still
          // marked active with zero or less remaining falls through and is restarted below.
          long remaining = timer.getRemainingActiveTime(uuid);
          if (remaining > 0) {
            shooter.sendMessage(CC.chat(TimerConfig.ENDER_PEARL_COOLDOWN
                .replace("%remaining%", DurationFormatUtils.formatDurationWords(remaining, true, true))));

            if (TimerConfig.ENDER_PEARL_REFUND_ON_CANCEL) {
              // Adds one item to the stack held in hand to give back the cancelled pearl.
              shooter.getItemInHand().setAmount(shooter.getItemInHand().getAmount() + 1);
            }

            event.setCancelled(true);
            return;
          }

          timer = timer.applyTimer(this.instance, uuid, this.duration(timer.getTimerDuration()));
          timerCacheHandler.addToCache(timer);
        });
  }

  /**
   * Returns the duration unchanged unless the API exists and a booster handler reports
   * REDUCED_ENDERPEARL active. The percent is clamped to 0..100 and multiplied before dividing to
   * limit truncation. For example, 16000 at 25 percent gives 16000 * 75 / 100 = 12000, and a
   * configured 150 clamps to 100, which gives 0.
   */
  private long duration(long duration) {
    DamascusAPI api = DamascusAPI.getInstance();
    if (api != null && api.maybe(IBoosterHandler.class)
        .filter(handler -> handler.isActive(BoosterType.REDUCED_ENDERPEARL)).isPresent()) {
      int percent = Math.max(0, Math.min(100, BoosterConfig.ENDERPEARL_REDUCTION_PERCENT));
      return duration * (100 - percent) / 100L;
    }
    return duration;
  }

}
