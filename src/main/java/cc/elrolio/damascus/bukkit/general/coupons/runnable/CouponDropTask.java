/*
 * A repeating Bukkit task that asks the coupon handler for a drop at the configured interval and
 * skips any run while no players are online. The constructor schedules the task itself, so
 * creating the object starts the timer.
 */
package cc.elrolio.damascus.bukkit.general.coupons.runnable;

import cc.elrolio.damascus.api.coupons.handler.ICouponDropsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.CouponDropsConfig;

import org.bukkit.scheduler.BukkitRunnable;

public class CouponDropTask extends BukkitRunnable {

    private final DamascusPlugin instance;
    private final ICouponDropsHandler couponDropsHandler;

    public CouponDropTask(DamascusPlugin instance, ICouponDropsHandler couponDropsHandler) {
        this.instance = instance;
        this.couponDropsHandler = couponDropsHandler;

        // Minutes are clamped to at least 1 and multiplied by 1200 ticks (20 ticks times 60
        // seconds). For example, 15 minutes gives 18000 ticks, used as both the first delay and
        // the period.
        long interval = Math.max(1, CouponDropsConfig.INTERVAL_MINUTES) * 1200L;
        runTaskTimer(instance, interval, interval);
    }

    @Override
    public void run() {
        // With nobody online, this run does nothing. The location returned by drop() is ignored.
        if (!instance.getServer().getOnlinePlayers().isEmpty()) {
            this.couponDropsHandler.drop();
        }
    }
}
