/*
 * Ends a running SOTW period through the ISOTWHandler. Only senders with damascus.sotw.end can run
 * it, as end or stop under startoftheworld.
 */
package cc.elrolio.damascus.bukkit.general.event.sotw.command;

import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class SOTWEndCommand {
    private final ISOTWHandler sotwHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[SOTWEndCommand]";

    @SubCommand(
            label = "end",
            aliases = "stop",
            permission = "damascus.sotw.end",
            parent = "startoftheworld"
    )
    public void execute(CommandSender sender) {
        // A null handler is logged and reported to the sender instead of throwing.
        if (this.sotwHandler == null) {
            LogUtility.error(logger, "{} ISOTWHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TimerConfig.SOTW_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // isSOTWActive turns false as soon as the stored expiry passes, so from then on this
        // replies SOTW_NOT_ACTIVE and endSOTW is not reached from here.
        if (!this.sotwHandler.isSOTWActive()) {
            sender.sendMessage(CC.chat(TimerConfig.SOTW_NOT_ACTIVE));
            return;
        }

        this.sotwHandler.endSOTW();
    }

}
