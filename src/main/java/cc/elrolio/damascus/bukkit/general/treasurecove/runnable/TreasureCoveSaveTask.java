/*
 * Persists treasure cove state by calling the handler's save on a repeating timer that the task
 * starts itself when constructed.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TreasureCoveConfig;
import cc.elrolio.damascus.bukkit.general.treasurecove.handler.TreasureCoveHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class TreasureCoveSaveTask extends BukkitRunnable {

    private final TreasureCoveHandler treasureCoveHandler;

    public TreasureCoveSaveTask(DamascusPlugin instance, TreasureCoveHandler treasureCoveHandler) {
        this.treasureCoveHandler = treasureCoveHandler;
        // Seconds become server ticks at 20 per second, with a floor of one second: 30 gives 600
        // ticks, while 0 or a negative value gives 20.
        long interval = Math.max(1L, TreasureCoveConfig.SAVE_INTERVAL_SECONDS) * 20L;
        runTaskTimer(instance, interval, interval);
    }

    @Override
    public void run() {
        treasureCoveHandler.save();
    }
}
