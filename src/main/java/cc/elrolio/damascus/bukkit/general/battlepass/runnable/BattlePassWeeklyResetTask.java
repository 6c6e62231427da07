/*
 * Polls the handler's weekly period string once a minute. When it differs from the last seen
 * value, it records the new value and refreshes online players. Unlike the daily task, it does not
 * flush.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.battlepass.handler.BattlePassHandler;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Refreshes online players when the weekly period rolls over.
 */
public class BattlePassWeeklyResetTask extends BukkitRunnable {

    private final BattlePassHandler battlePassHandler;
    /**
     * Seeded in the constructor, so only a change after startup triggers a refresh.
     */
    private String lastPeriod;

    public BattlePassWeeklyResetTask(final DamascusPlugin instance, final BattlePassHandler battlePassHandler) {
        this.battlePassHandler = battlePassHandler;
        this.lastPeriod = battlePassHandler.currentWeeklyPeriod();

        // 1200 ticks is 60 seconds, so a rollover is noticed up to a minute late.
        this.runTaskTimer(instance, 20L * 60L, 20L * 60L);
    }

    @Override
    public void run() {
        final String current = this.battlePassHandler.currentWeeklyPeriod();

        // Any difference in the string counts as a rollover; the values are not compared by order.
        if (!current.equals(this.lastPeriod)) {
            this.lastPeriod = current;
            this.battlePassHandler.refreshOnline(false);
        }
    }
}
