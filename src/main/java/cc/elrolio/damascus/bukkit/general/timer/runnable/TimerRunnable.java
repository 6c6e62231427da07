/*
 * Every 5 ticks, walks all cached player timer wrappers, has each one expire its elapsed timers,
 * and hands the wrapper it gets back to the cache. The task schedules itself in the constructor,
 * so creating an instance starts it; it keeps running until it is cancelled.
 */
package cc.elrolio.damascus.bukkit.general.timer.runnable;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.scheduler.BukkitRunnable;

public class TimerRunnable extends BukkitRunnable
{

    //<editor-fold desc="Private Instance Data" defaultstate="collapsed">
    private final DamascusPlugin instance;
    private final ITimerHandler timerHandler;

    private final Logger logger;
    //</editor-fold>

    //<editor-fold desc="Constants" defaultstate="collapsed">
    public static final String LOG_PREFIX = "[TimerRunnable]";
    //</editor-fold>

    public TimerRunnable(DamascusPlugin instance, ITimerHandler timerHandler)
    {
        this.instance      = instance;
        this.timerHandler  = timerHandler;
        this.logger        = instance.getLogger();
        // The first run is 5 ticks after construction and it repeats every 5 ticks, about four
        // times a second at 20 ticks per second.
        this.runTaskTimer(instance, 5L, 5L);
    }

    @Override
    public void run()
    {
        // The check runs on each tick, so a missing handler only logs and skips that run rather
        // than stopping the task.
        if (this.timerHandler == null) {
            LogUtility.error(this.logger, "{} ITimerHandler is null", LOG_PREFIX);
            return;
        }
        ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        if (timerCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }
        // The stream works on a copy, so the addToCache calls below write to the cache without
        // touching the list being streamed.
        List<PlayerTimerWrapper> wrappers = new ArrayList<>(timerCacheHandler.getAllFromCache());

        wrappers
                .stream()
                .map(wrapper -> wrapper.expireElapsedTimers(this.instance))
                .forEach(timerCacheHandler::addToCache);
    }
}
