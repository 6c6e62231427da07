/*
 * Calls the Simon Says handler's tick once per second on the server's main thread, and the
 * constructor itself starts the scheduling.
 */
package cc.elrolio.damascus.bukkit.kitmap.simonsays.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.handler.SimonSaysHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class SimonSaysRunnable extends BukkitRunnable {
    private final SimonSaysHandler simonSaysHandler;

    public SimonSaysRunnable(
            DamascusPlugin instance,
            SimonSaysHandler simonSaysHandler
    ) {
        this.simonSaysHandler = simonSaysHandler;

        // A 20-tick delay and period, so no separate start call is needed.
        runTaskTimer(instance, 20, 20);
    }

    @Override
    public void run() {
        simonSaysHandler.tick();
    }
}
