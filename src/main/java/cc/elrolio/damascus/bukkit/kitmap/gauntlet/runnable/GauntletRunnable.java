/*
 * Calls the gauntlet handler's tick on the main server thread every 20 ticks, about once a second,
 * after a first delay of 20 ticks.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class GauntletRunnable extends BukkitRunnable {

    private final GauntletHandler gauntletHandler;

    public GauntletRunnable(final DamascusPlugin instance, final GauntletHandler gauntletHandler) {
        this.gauntletHandler = gauntletHandler;
        // Constructing the runnable is what schedules it.
        this.runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void run() {
        this.gauntletHandler.tick();
    }

}
