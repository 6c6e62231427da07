/*
 * A repeating task that schedules itself in the constructor to run every 20 ticks after a 20-tick
 * delay. Each run advances the totem handler by one tick.
 */
package cc.elrolio.damascus.bukkit.general.totem.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class TotemService extends BukkitRunnable {

    private static final int SAVE_INTERVAL_SECONDS = 60;

    private final TotemHandler totemHandler;
    private int seconds;

    public TotemService(DamascusPlugin instance, TotemHandler totemHandler) {
        this.totemHandler = totemHandler;
        this.runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void run() {
        this.totemHandler.tick();
        this.seconds++;
        // Once every 60 runs, the counter resets and all totems are saved.
        if (this.seconds >= SAVE_INTERVAL_SECONDS) {
            this.seconds = 0;
            this.totemHandler.saveAll();
        }
    }
}
