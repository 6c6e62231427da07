/*
 * Calls the mini event handler's tick once per second on the server thread, starting as soon as an
 * instance is constructed.
 */
package cc.elrolio.damascus.bukkit.general.minievent.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.minievent.handler.MiniEventHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class MiniEventRunnable extends BukkitRunnable {

    private final MiniEventHandler miniEventHandler;

    public MiniEventRunnable(DamascusPlugin instance, MiniEventHandler miniEventHandler) {
        this.miniEventHandler = miniEventHandler;
        // Scheduling in the constructor means that creating the object starts it. At Bukkit's
        // normal rate, 20 ticks is one second, used here for both the first delay and the period.
        this.runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void run() {
        this.miniEventHandler.tick();
    }
}
