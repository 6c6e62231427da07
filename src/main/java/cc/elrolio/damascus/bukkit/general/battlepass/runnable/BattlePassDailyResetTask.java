/*
 * Polls the handler's daily period string once a minute. When the string changes, it refreshes
 * online players and records the new value. Every run also flushes the handler's stored data.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.battlepass.handler.BattlePassHandler;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Refreshes online players when the daily period rolls over and flushes stored data.
 */
public class BattlePassDailyResetTask extends BukkitRunnable {

    private final BattlePassHandler battlePassHandler;
    /**
     * Seeded in the constructor, so the first run after startup does not count as a rollover.
     */
    private String lastPeriod;

    public BattlePassDailyResetTask(final DamascusPlugin instance, final BattlePassHandler battlePassHandler) {
        this.battlePassHandler = battlePassHandler;
        this.lastPeriod = battlePassHandler.currentDailyPeriod();

        // At 20 ticks per second, 1200 ticks is 60 seconds; both the first run and every later run
        // are one minute apart.
        this.runTaskTimer(instance, 20L * 60L, 20L * 60L);
    }

    @Override
    public void run() {
        final String current = this.battlePassHandler.currentDailyPeriod();

        if (!current.equals(this.lastPeriod)) {
            this.lastPeriod = current;
            // The daily task passes true; the weekly task passes false.
            this.battlePassHandler.refreshOnline(true);
        }

        // The flush runs on every tick of this timer, whether or not the period changed.
        this.battlePassHandler.flush();
    }
}
