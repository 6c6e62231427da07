/*
 * Handles customtimer list, which shows the name of every custom timer in the cache between two
 * separator lines. Both the handler and its cache handler are checked for null, each with its own
 * message, before any lines are built.
 */
package cc.elrolio.damascus.bukkit.general.timer.custom.command;

import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerCacheHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.StringUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class CustomTimerListCommand {

    private final ICustomTimerHandler customTimerHandler;
    private final Logger logger;
    public static final String LOG_PREFIX = "[CustomTimerListCommand]";

    @SubCommand(label = "list", permission = "damascus.customtimer.list", parent = "customtimer")
    public void execute(CommandSender sender) {
        if (customTimerHandler == null) {
            LogUtility.error(logger, "{} ICustomTimerHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TimerConfig.CUSTOM_TIMER_HANDLER_NOT_REGISTERED));
            return;
        }

        ICustomTimerCacheHandler cacheHandler = customTimerHandler.getCustomTimerCacheHandler();

        if (cacheHandler == null) {
            LogUtility.error(logger, "{} ICustomTimerCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TimerConfig.CUSTOM_TIMER_CACHE_HANDLER_NOT_REGISTERED));
            return;
        }

        // The separator is 32 dashes behind two formatting codes, which CC.chat converts along
        // with the rest of the lines.
        String separator = "&8&m" + StringUtils.repeat("-", 32);
        List<String> lines = new ArrayList<>();
        lines.add(separator);

        // Each name gets a colour prefix. With no timers, the output is just the two separators.
        cacheHandler.getAllCustomTimers().forEach(timer -> lines.add("&c" + timer.getName()));

        lines.add(separator);

        // All lines are converted in one CC.chat call on the list and then sent as one message per
        // line.
        CC.chat(lines).forEach(sender::sendMessage);
    }

}
