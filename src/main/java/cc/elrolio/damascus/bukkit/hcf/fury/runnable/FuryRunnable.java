/*
 * Runs the fury handler's tick once a second on the server thread. Construction alone starts it:
 * the first run comes after 20 ticks, and it repeats every 20 ticks.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.fury.handler.FuryHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class FuryRunnable extends BukkitRunnable {

    private final FuryHandler furyHandler;

    public FuryRunnable(DamascusPlugin instance, FuryHandler furyHandler) {
        this.furyHandler = furyHandler;
        this.runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void run() {
        furyHandler.tick();
    }
}
