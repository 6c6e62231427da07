/*
 * Handles the timer setduration subcommand, which replaces the configured duration of a cached
 * player timer chosen by name. It gets the cache handler from the injected ITimerHandler, looks
 * the timer up, parses the duration text, and writes the updated wrapper back into that same
 * cache, so the lookup and the write go through one handler. Each failure path sends a config
 * message and returns before the cache is touched.
 */
package cc.elrolio.damascus.bukkit.general.timer.command;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class TimerSetDurationCommand {

    private final ITimerHandler timerHandler;
    private final Logger logger;
    public static final String LOG_PREFIX = "[TimerSetDurationCommand]";

    @SubCommand(label = "setduration", permission = "damascus.timer.setduration", parent = "timer")
    public void execute(CommandSender sender, @Parameter(name = "timerName") String timerName, @Parameter(name = "duration") String duration) {
        ITimerCacheHandler cacheHandler = timerHandler.getTimerCacheHandler();

        if (cacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TimerConfig.TIMER_HANDLER_REGISTRATION_FAILED));
            return;
        }

        Optional<PlayerTimerWrapper> timerOptional = cacheHandler.getFromCache(timerName);

        if (!timerOptional.isPresent()) {
            sender.sendMessage(CC.chat(TimerConfig.TIMER_NOT_FOUND));
            return;
        }

        long durationParsed = DurationUtils.parse(duration);

        // The parsed value is treated as milliseconds, which is what formatDurationWords expects,
        // so anything under one second is rejected; for example 999 fails, while 30000 passes and
        // is reported as "30 seconds".
        if (durationParsed < 1000) {
            sender.sendMessage(CC.chat(TimerConfig.INVALID_DURATION));
            return;
        }

        PlayerTimerWrapper timer = timerOptional.get();
        // The wrapper returned by setTimerDuration is the one that gets cached, so this
        // reassignment is needed for the new duration to be stored.
        timer = timer.setTimerDuration(durationParsed);

        cacheHandler.addToCache(timer);

        sender.sendMessage(
                CC.chat(TimerConfig.TIMER_DURATION_SET
                        .replace("%timer%", timer.getTimerId())
                        .replace("%duration%", DurationFormatUtils.formatDurationWords(durationParsed, true, true))
                )
        );
    }

}
