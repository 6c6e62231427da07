/*
 * Starts SOTW for a duration given as text. The text is parsed to milliseconds, added to the
 * current clock time and handed to the handler as an absolute expiry. The command refuses when the
 * handler is missing, a period is already active or the duration is too short.
 */
package cc.elrolio.damascus.bukkit.general.event.sotw.command;

import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class SOTWStartCommand {
    private final ISOTWHandler sotwHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[SOTWStartCommand]";

    @SubCommand(
            label = "start",
            permission = "damascus.sotw.start",
            parent = "startoftheworld"
    )
    public void execute(CommandSender sender, @Parameter(name = "duration") String duration) {
        if (this.sotwHandler == null) {
            LogUtility.error(logger, "{} ISOTWHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TimerConfig.SOTW_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (this.sotwHandler.isSOTWActive()) {
            sender.sendMessage(CC.chat(TimerConfig.SOTW_ALREADY_ACTIVE));
            return;
        }

        // The result is treated as milliseconds, because it is added directly to
        // System.currentTimeMillis below.
        long parsedDuration = DurationUtils.parse(duration);

        // Anything under 1000, including zero or a negative result, is rejected, so the shortest
        // period accepted is one second.
        if (parsedDuration < 1000) {
            sender.sendMessage(CC.chat(TimerConfig.INVALID_DURATION));
            return;
        }

        // For example, a parsed 60000 gives an expiry one minute from now.
        long expiresAt = System.currentTimeMillis() + parsedDuration;
        this.sotwHandler.startSOTW(expiresAt);
    }

}
