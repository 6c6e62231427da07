/*
 * Drives the trivia handler on a repeating timer: the constructor schedules the task itself with a
 * 20-tick delay and period, so tick() runs about once per second.
 */
package cc.elrolio.damascus.bukkit.general.trivia.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.trivia.handler.TriviaHandler;

import org.bukkit.scheduler.BukkitRunnable;

public class TriviaTask extends BukkitRunnable {

    private final TriviaHandler triviaHandler;

    public TriviaTask(DamascusPlugin instance, TriviaHandler triviaHandler) {
        this.triviaHandler = triviaHandler;
        this.runTaskTimer(instance, 20, 20);
    }

    @Override
    public void run() {
        this.triviaHandler.tick();
    }
}
