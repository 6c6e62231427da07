/*
 * Handles customtimer delete and its remove alias, which erases a custom timer from both the
 * handler's database and the cache. It looks the timer up by the typed name and, when it is found,
 * uses the wrapper's own name for both removals and for the reply. Null handlers and unknown names
 * stop the command before anything is removed.
 */
package cc.elrolio.damascus.bukkit.general.timer.custom.command;

import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerCacheHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.custom.wrapper.CustomTimerWrapper;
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
public class CustomTimerDeleteCommand {

    private final ICustomTimerHandler customTimerHandler;
    private final Logger logger;
    public static final String LOG_PREFIX = "[CustomTimerDeleteCommand]";

    @SubCommand(label = "delete", aliases = "remove", permission = "damascus.customtimer.delete", parent = "customtimer")
    public void executeDelete(CommandSender sender, @Parameter(name = "name") String name) {
        if (this.customTimerHandler == null) {
            LogUtility.error(this.logger, "{} ICustomTimerHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TimerConfig.CUSTOM_TIMER_HANDLER_NOT_REGISTERED));
            return;
        }

        ICustomTimerCacheHandler cacheHandler = this.customTimerHandler.getCustomTimerCacheHandler();

        // Unlike the missing-handler case above, this path only logs and sends the sender nothing.
        if (cacheHandler == null) {
            LogUtility.error(this.logger, "{} ICustomTimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        Optional<CustomTimerWrapper> timerOptional = cacheHandler.getCustomTimer(name);

        if (!timerOptional.isPresent()) {
            sender.sendMessage(CC.chat(TimerConfig.CUSTOM_TIMER_NOT_FOUND));
            return;
        }

        CustomTimerWrapper timer = timerOptional.get();
        // Both removals and the reply use the name read from the wrapper, not the argument, so all
        // three act on the same value.
        String timerName = timer.getName();

        // The database entry is removed first and the cache entry second. The reply is sent only
        // after both calls return.
        this.customTimerHandler.removeFromDatabase(timerName);
        cacheHandler.unregisterCustomTimer(timerName);

        sender.sendMessage(CC.chat(TimerConfig.CUSTOM_TIMER_DELETED.replace("%name%", timerName)));
    }

}
