/*
 * Seeds the timer cache with the built-in timers. registerObjects checks that the timer handler
 * and its cache handler exist, then passes each timer's id, scoreboard display name and duration
 * text from TimerConfig to registerTimer. registerTimer skips ids already cached, parses and
 * validates the duration, and caches a new PlayerTimer wrapped in a PlayerTimerWrapper. The stuck
 * timer cached here is the wrapper StuckTimerListener fetches by TimerConfig.STUCK_NAME.
 */
package cc.elrolio.damascus.bukkit.general.timer.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.timer.PlayerTimer;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;
import cc.elrolio.damascus.utilities.triple.Triple;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Bukkit;

@RequiredArgsConstructor
public class DefaultTimerRegistrationHandler implements IRegistrationHandler {

    final private ITimerHandler timerHandler;

    public static final String LOG_PREFIX = "[DefaultTimerRegistrationHandler] ";

    @Override
    public void registerObjects() {
        // Uses the server logger, since this class holds no plugin reference.
        final Logger logger = Bukkit.getServer().getLogger();

        // A missing handler or cache handler aborts before any timer is cached.
        if (this.timerHandler == null) {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
            return;
        }

        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();

        if (timerCacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        // Each Triple holds id, display name and duration text. Entries are registered in this
        // order and independently, so a rejected or already cached entry does not stop the rest.
        Stream.of(
                Triple.from(TimerConfig.ENCHANTED_GOLDEN_APPLE_NAME, TimerConfig.ENCHANTED_GOLDEN_APPLE_SCOREBOARD, TimerConfig.ENCHANTED_GOLDEN_APPLE_DURATION),
                Triple.from(TimerConfig.GOLDEN_APPLE_NAME, TimerConfig.GOLDEN_APPLE_SCOREBOARD, TimerConfig.GOLDEN_APPLE_DURATION),
                Triple.from(TimerConfig.STARTING_TIMER_NAME, TimerConfig.STARTING_TIMER_SCOREBOARD, TimerConfig.STARTING_TIMER_DURATION),
                Triple.from(TimerConfig.COMBAT_NAME, TimerConfig.COMBAT_SCOREBOARD, TimerConfig.COMBAT_DURATION),
                Triple.from(TimerConfig.ENDER_PEARL_NAME, TimerConfig.ENDER_PEARL_SCOREBOARD, TimerConfig.ENDER_PEARL_DURATION),
                Triple.from(TimerConfig.HOME_NAME, TimerConfig.HOME_SCOREBOARD, TimerConfig.HOME_DURATION),
                Triple.from(TimerConfig.LOGOUT_NAME, TimerConfig.LOGOUT_SCOREBOARD, TimerConfig.LOGOUT_DURATION),
                Triple.from(TimerConfig.STUCK_NAME, TimerConfig.STUCK_SCOREBOARD, TimerConfig.STUCK_DURATION)
        ).forEach(data -> this.registerTimer(timerCacheHandler, logger, data.getFirst(), data.getSecond(), data.getThird()));

        // The fishing rod timer is cached only when it is enabled in TimerConfig.
        if (TimerConfig.FISHING_ROD_ENABLED) {
            this.registerTimer(
                    timerCacheHandler,
                    logger,
                    TimerConfig.FISHING_ROD_NAME,
                    TimerConfig.FISHING_ROD_SCOREBOARD,
                    TimerConfig.FISHING_ROD_DURATION
            );
        }

    }

    private void registerTimer(ITimerCacheHandler timerCacheHandler, Logger logger, String name, String displayName, String duration) {
        // An id already in the cache keeps its cached timer. The configured display name and
        // duration are not reapplied, so later config edits do not change it.
        if (timerCacheHandler.getFromCache(name).isPresent()) {
            logger.info(LOG_PREFIX + "Timer " + name + " already exists, not registering it again.");
            return;
        }

        long parsedDuration = DurationUtils.parse(duration);
        // A duration parsing below 1000, including 0 and negative values, is logged as severe and
        // the timer is skipped; exactly 1000 is accepted.
        if (parsedDuration < 1000) {
            logger.severe(LOG_PREFIX + "Invalid duration for timer " + name + ": " + duration);
            return;
        }

        PlayerTimer timer = PlayerTimer.newBuilder()
                .setTimerId(name)
                .setTimerDisplayName(displayName)
                .setTimerDuration(parsedDuration)
                .build();

        // setChanged returns the wrapper that is cached, with its changed flag set to true.
        PlayerTimerWrapper timerWrapper = new PlayerTimerWrapper(timer).setChanged(true);
        timerCacheHandler.addToCache(timerWrapper);

        LogUtility.info(logger, "Registered timer {} for the first time", name);
    }

}
