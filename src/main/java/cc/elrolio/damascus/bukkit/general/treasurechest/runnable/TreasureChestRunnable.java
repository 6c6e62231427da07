/*
 * Drives periodic treasure chest updates by calling the handler's tick on each scheduled run.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.treasurechest.handler.TreasureChestHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class TreasureChestRunnable extends BukkitRunnable {

    private final TreasureChestHandler treasureChestHandler;

    public TreasureChestRunnable(final DamascusPlugin instance, final TreasureChestHandler treasureChestHandler) {
        this.treasureChestHandler = treasureChestHandler;
        // Building the object schedules it: the first run comes after 40 ticks, then one every 20
        // ticks, so each new instance starts its own timer.
        this.runTaskTimer(instance, 40L, 20L);
    }

    @Override
    public void run() {
        this.treasureChestHandler.tick();
    }
}
