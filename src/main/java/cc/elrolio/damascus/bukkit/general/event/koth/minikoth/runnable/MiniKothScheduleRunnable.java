/*
 * Every 20 seconds, checks each mini koth that has a schedule interval and starts any whose
 * interval, in minutes, has passed since it was last started. The constructor schedules the task
 * itself. The handler supplies the koth ids, their intervals and their last start times.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniKothConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.handler.MiniKothHandler;

import java.util.concurrent.TimeUnit;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runnable that launches MiniKoths when their interval has elapsed.
 */
public class MiniKothScheduleRunnable extends BukkitRunnable {

    private final MiniKothHandler miniKothHandler;

    public MiniKothScheduleRunnable(DamascusPlugin instance, MiniKothHandler miniKothHandler) {
        this.miniKothHandler = miniKothHandler;
        // The first run is after 400 ticks and it repeats every 400 ticks, which is 20 seconds at
        // Bukkit's nominal 20 ticks per second.
        this.runTaskTimer(instance, 400L, 400L);
    }

    @Override
    public void run() {
        if (!MiniKothConfig.SCHEDULE_ENABLED) {
            return;
        }

        long now = System.currentTimeMillis();

        for (String kothId : miniKothHandler.getMiniKoths()) {
            int interval = miniKothHandler.getScheduleInterval(kothId);

            // An interval below one minute turns off automatic starting for that koth.
            if (interval < 1) {
                continue;
            }

            // A koth with no recorded start counts as last started at epoch zero, so it starts on
            // the first check.
            long last = miniKothHandler.getLastStarted().getOrDefault(kothId, 0L);

            // For example, an interval of 30 needs 1,800,000 ms since the last start.
            if (now - last >= TimeUnit.MINUTES.toMillis(interval)) {
                miniKothHandler.start(kothId);
            }
        }
    }
}
