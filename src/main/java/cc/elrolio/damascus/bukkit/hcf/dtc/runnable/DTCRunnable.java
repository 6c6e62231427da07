package cc.elrolio.damascus.bukkit.hcf.dtc.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.dtc.handler.DTCHandler;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Running the ticking code for dtc.
 */
public class DTCRunnable extends BukkitRunnable {

    private final DTCHandler dtcHandler;

    /**
     * Create the runnable for dtc and schedule it every second.
     */
    public DTCRunnable(DamascusPlugin instance, DTCHandler dtcHandler) {
        this.dtcHandler = dtcHandler;
        // First tick runs after 20 server ticks and then every 20 ticks, which is one second at
        // the normal 20 ticks per second.
        runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void run() {
        dtcHandler.tick();
    }
}
