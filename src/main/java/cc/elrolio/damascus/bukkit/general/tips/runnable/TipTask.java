/*
 * Timer task that asks the tips handler to broadcast its next tip, scheduled as soon as it is
 * constructed.
 */
package cc.elrolio.damascus.bukkit.general.tips.runnable;

import cc.elrolio.damascus.api.tips.handler.ITipsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TipsConfig;

import org.bukkit.scheduler.BukkitRunnable;

public class TipTask extends BukkitRunnable
{
    private final ITipsHandler tipsHandler;

    public TipTask(DamascusPlugin instance, ITipsHandler tipsHandler)
    {
        this.tipsHandler = tipsHandler;
        // The config value is read in seconds, floored at 10, and converted at 20 ticks per
        // second; 5 becomes 200 ticks and 60 becomes 1200.
        long interval = Math.max(10, TipsConfig.INTERVAL_SECONDS) * 20L;
        this.runTaskTimer(instance, interval, interval);
    }

    @Override
    public void run()
    {
        this.tipsHandler.broadcastNext();
    }
}
