/*
 * Drives the boss handler's tick on a repeating Bukkit timer.
 */
package cc.elrolio.damascus.bukkit.general.boss.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class BossTask extends BukkitRunnable {

    private final BossHandler bossHandler;

    public BossTask(DamascusPlugin instance, BossHandler bossHandler) {
        this.bossHandler = bossHandler;

        // Constructing the task schedules it: the first run is 10 ticks later, then every 10
        // ticks, which is half a second at 20 ticks per second. A BukkitRunnable can be scheduled
        // only once.
        runTaskTimer(instance, 10L, 10L);
    }

    @Override
    public void run() {
        this.bossHandler.tick();
    }
}
