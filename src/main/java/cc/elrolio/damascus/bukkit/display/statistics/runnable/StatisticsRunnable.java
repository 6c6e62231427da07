/*
 * Bukkit task that refreshes the given statistics handler's cache on each scheduled run; whoever
 * starts the task sets its timing.
 */
package cc.elrolio.damascus.bukkit.display.statistics.runnable;

import cc.elrolio.damascus.api.statistics.IStatisticsHandler;

import lombok.AllArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@AllArgsConstructor
public class StatisticsRunnable extends BukkitRunnable {

    private final IStatisticsHandler statisticsHandler;

    @Override
    public void run() {
        statisticsHandler.updateStatisticsCache();
    }

}
