/*
 * Changes the display name of a cached timer. The timer is looked up by name in the cache, given
 * the new display name, and written back. The sender is then told the timer's id and its new name.
 * A missing cache handler or an unknown timer ends the command with a message to the sender.
 */
package cc.elrolio.damascus.bukkit.general.timer.command;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class TimerSetDisplayNameCommand {

    private final ITimerHandler timerHandler;
    private final Logger logger;
    public final static String LOG_PREFIX = "[TimerSetDisplayNameCommand]";

    @SubCommand(label = "setdisplayname", permission = "damascus.timer.setdisplayname", parent = "timer", appendStrings = true)
    public void execute(CommandSender sender,
                        @Parameter(name = "timerName") String timerName,
                        @Parameter(name = "displayName") String displayName) {
        ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();
        // The failure is logged and also reported to the sender.
        if (timerCacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TimerConfig.TIMER_HANDLER_REGISTRATION_FAILED));
            return;
        }
        // The timer name is used directly as the cache key.
        Optional<PlayerTimerWrapper> optional = timerCacheHandler.getFromCache(timerName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TimerConfig.TIMER_NOT_FOUND));
            return;
        }
        PlayerTimerWrapper timer = optional.get();
        // setTimerDisplayName returns the wrapper that is cached, so it must be reassigned before
        // addToCache.
        timer = timer.setTimerDisplayName(displayName);
        timerCacheHandler.addToCache(timer);
        // The message names the timer by its id, since the display name has just changed.
        sender.sendMessage(CC.chat(TimerConfig.TIMER_DISPLAY_NAME_SET
                .replace("%timer%", timer.getTimerId())
                .replace("%displayName%", displayName)
        ));
    }

}
