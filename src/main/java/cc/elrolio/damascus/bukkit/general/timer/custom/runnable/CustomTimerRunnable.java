package cc.elrolio.damascus.bukkit.general.timer.custom.runnable;

import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerCacheHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.custom.wrapper.CustomTimerWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.List;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Periodic task that removes inactive custom timers from both the cache and the database.
 */
@AllArgsConstructor
public class CustomTimerRunnable extends BukkitRunnable {

    private final ICustomTimerHandler customTimerHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CustomTimerRunnable]";

    @Override
    public void run() {

        // Guard Clause when the ICustomTimerHandler is null
        if (this.customTimerHandler == null) {
            LogUtility.error(this.logger, "{} ICustomTimerHandler is null", LOG_PREFIX);
            return;
        }

        // Retrieve the cache handler from the ICustomTimerHandler
        final ICustomTimerCacheHandler customTimerCacheHandler = this.customTimerHandler.getCustomTimerCacheHandler();

        // Guard Clause when the ICustomTimerCacheHandler is null
        if (customTimerCacheHandler == null) {
            LogUtility.error(this.logger, "{} ICustomTimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        // Retrieve all inactive Custom Timers and Map them to their name
        final List<String> toRemove = customTimerCacheHandler.getAllCustomTimers()
                .stream()
                .filter(timer -> !timer.isActive())
                .map(CustomTimerWrapper::getName)
                .collect(Collectors.toList());

        // Return when there are no Custom Timers to remove
        if (toRemove.isEmpty()) return;

        // Remove all inactive Custom Timers from the Cache
        toRemove.forEach(customTimerCacheHandler::unregisterCustomTimer);

        // Remove all inactive Custom Timers from the Database
        this .customTimerHandler.removeAllFromDatabase(toRemove);
    }
}
