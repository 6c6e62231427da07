/*
 * Handles customtimer create, which builds a new custom timer from a name, a duration and a
 * display prefix and registers it in the custom timer cache. It checks the handler, rejects names
 * already cached, and validates the duration. It then turns the duration into an absolute expiry
 * time before building the CustomTimer and wrapping it. Each rejection sends a config message and
 * stops before anything is registered.
 */
package cc.elrolio.damascus.bukkit.general.timer.custom.command;

import cc.elrolio.damascus.api.timer.CustomTimer;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerCacheHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.custom.wrapper.CustomTimerWrapper;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class CustomTimerCreateCommand {

    private final ICustomTimerHandler customTimerHandler;
    private final Logger logger;
    public static final String LOG_PREFIX = "[CustomTimerCreateCommand]";

    @SubCommand(label = "create", permission = "damascus.customtimer.create", parent = "customtimer", appendStrings = true)
    public void executeCreate(CommandSender sender, @Parameter(name = "name") String name, @Parameter(name = "duration") String duration, @Parameter(name = "prefix") String prefix) {
        if (this.customTimerHandler == null) {
            LogUtility.error(this.logger, "{} ICustomTimerHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TimerConfig.CUSTOM_TIMER_HANDLER_NOT_REGISTERED));
            return;
        }

        ICustomTimerCacheHandler cacheHandler = this.customTimerHandler.getCustomTimerCacheHandler();

        // Uniqueness is checked against the cache only, and before the duration is parsed, so a
        // duplicate name is reported even when the duration is also invalid.
        Optional<CustomTimerWrapper> existingTimer = cacheHandler.getCustomTimer(name);

        if (existingTimer.isPresent()) {
            sender.sendMessage(CC.chat(TimerConfig.CUSTOM_TIMER_ALREADY_EXISTS));
            return;
        }

        long parsed = DurationUtils.parse(duration);

        // As with setduration, the parsed value is in milliseconds, so durations under one second
        // are refused.
        if (parsed < 1000) {
            sender.sendMessage(CC.chat(TimerConfig.INVALID_DURATION));
            return;
        }

        // The timer stores a wall-clock deadline rather than a length: created at 1,000,000 ms
        // with a parsed 60000, it expires at 1,060,000.
        long expiresAt = System.currentTimeMillis() + parsed;

        CustomTimer customTimer = CustomTimer.newBuilder()
                .setTimerName(name)
                .setTimerDisplayName(prefix)
                .setTimerExpiresAt(expiresAt)
                .build();

        // The wrapper is marked changed before registration, so the flag is already set when the
        // cache first holds it.
        CustomTimerWrapper timer = new CustomTimerWrapper(customTimer)
                .setChanged(true);

        cacheHandler.registerCustomTimer(timer);

        // The reply echoes the name as typed, which is also the name set on the timer.
        sender.sendMessage(
                CC.chat(TimerConfig.CUSTOM_TIMER_STARTED
                        .replace("%name%", name)
                )
        );
    }

}
