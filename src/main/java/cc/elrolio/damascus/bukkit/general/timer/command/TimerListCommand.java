/*
 * Lists the ids of all cached timers to the sender. The ids are framed by two separator lines, and
 * every line is colour-formatted together before it is sent.
 */
package cc.elrolio.damascus.bukkit.general.timer.command;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class TimerListCommand {

    private final ITimerHandler timerHandler;
    private final Logger logger;
    public final static String LOG_PREFIX = "[TimerListCommand]";

    @SubCommand(label = "list", permission = "damascus.timer.list", parent = "timer")
    public void execute(CommandSender sender) {
        ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();
        // Without a cache handler the error is only logged; the sender gets no reply.
        if (timerCacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }
        // The ampersand codes are turned into colours by CC.chat along with the timer lines.
        String separator = "&8&m--------------------------------";
        List<String> lines = new ArrayList<>();
        lines.add(separator);
        // One line per cached timer, showing its id and not its display name.
        for (PlayerTimerWrapper timerWrapper : timerCacheHandler.getAllFromCache()) {
            lines.add(timerWrapper.getTimerId());
        }
        lines.add(separator);
        CC.chat(lines).forEach(sender::sendMessage);
    }

}
