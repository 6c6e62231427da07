/*
 * Drives the outpost handler's tick once a second (20 ticks), starting 30 ticks, or 1.5 s, after
 * construction. Each construction schedules another repeating task.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.outpost.handler.OutpostHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class OutpostRunnable extends BukkitRunnable {
    private final OutpostHandler outpostHandler;

    public OutpostRunnable(DamascusPlugin instance, OutpostHandler outpostHandler) {
        this.outpostHandler = outpostHandler;
        this.runTaskTimer(instance, 30L, 20L);
    }

    @Override
    public void run() {
        this.outpostHandler.tick();
    }
}
