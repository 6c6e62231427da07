package cc.elrolio.damascus.bukkit.general.afk.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.afk.handler.AfkHandler;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs the idle check once a second; scheduling starts as soon as the object is constructed.
 */
public class AfkCheckTask extends BukkitRunnable {

    /**
     * Holds the concrete handler, since check() is called on it.
     */
    private final AfkHandler afkHandler;

    /**
     * Building a second task starts a second timer, so the check would then run twice each second.
     */
    public AfkCheckTask(DamascusPlugin instance, AfkHandler afkHandler) {
        this.afkHandler = afkHandler;

        // Idle times are counted in whole seconds, so one check per second (20 ticks) is enough.
        this.runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void run() {
        // Runs on the main thread, as the check kicks players and sends messages.
        this.afkHandler.check();
    }
}
