/*
 * Drives time-based booster updates by calling BoosterHandler.tick from a repeating Bukkit
 * scheduler task.
 */
package cc.elrolio.damascus.bukkit.general.booster.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.booster.handler.BoosterHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class BoosterService extends BukkitRunnable {

    private final BoosterHandler boosterHandler;

    public BoosterService(DamascusPlugin instance, BoosterHandler boosterHandler) {
        this.boosterHandler = boosterHandler;
        // Schedules itself when constructed: a first run after 20 ticks, then every 20 ticks.
        runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void run() {
        boosterHandler.tick();
    }
}
