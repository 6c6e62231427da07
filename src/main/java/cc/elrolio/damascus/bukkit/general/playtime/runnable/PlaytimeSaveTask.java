package cc.elrolio.damascus.bukkit.general.playtime.runnable;

import cc.elrolio.damascus.api.playtime.handler.IPlaytimeHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PlaytimeConfig;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Periodically persists all playtime data through the handler; scheduling starts as soon as the
 * object is constructed.
 */
public class PlaytimeSaveTask extends BukkitRunnable {

    private final IPlaytimeHandler playtimeHandler;

    public PlaytimeSaveTask(final DamascusPlugin instance, final IPlaytimeHandler playtimeHandler) {
        // The constructor schedules itself, so creating a second instance starts a second
        // repeating save.
        this.playtimeHandler = playtimeHandler;

        // convert seconds to ticks with a minimum of 10 seconds
        long interval = Math.max(10, PlaytimeConfig.SAVE_INTERVAL_SECONDS) * 20L;

        // start the task using the interval as delay and period
        this.runTaskTimer(instance, interval, interval);
    }

    @Override
    public void run() {
        // Runs on the main server thread, since runTaskTimer is the synchronous scheduler variant.
        this.playtimeHandler.saveAll();
    }
}
