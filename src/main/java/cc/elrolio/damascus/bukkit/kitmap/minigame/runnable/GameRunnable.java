/*
 * Runs the minigame handler's tick about once per second by scheduling itself as a repeating
 * Bukkit task as soon as it is constructed.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class GameRunnable extends BukkitRunnable {
    private final GameHandler gameHandler;

    public GameRunnable(DamascusPlugin instance, GameHandler gameHandler) {
        this.gameHandler = gameHandler;
        // A 20-tick delay and period means the first tick comes about one second after
        // construction, and then one follows each second.
        this.runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void run() {
        gameHandler.tick();
    }
}
