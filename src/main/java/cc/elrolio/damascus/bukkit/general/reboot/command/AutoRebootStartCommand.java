/*
 * Handles the start subcommand under autoreboot. It parses the duration argument, checks the
 * shared reboot handler, and asks it to schedule a reboot at an absolute clock time, then reports
 * the duration back in words. Each refusal sends one configured message and returns early.
 */
package cc.elrolio.damascus.bukkit.general.reboot.command;

import cc.elrolio.damascus.api.reboot.IAutoRebootHandler;
import cc.elrolio.damascus.bukkit.config.AutoRebootConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class AutoRebootStartCommand {

    private final IAutoRebootHandler autoRebootHandler;
    private final Logger logger;
    public static final String LOG_PREFIX = "[AutoRebootStartCommand]";

    @SubCommand(label = "start", permission = "damascus.autoreboot.start", parent = "autoreboot")
    public void execute(CommandSender sender, @Parameter(name = "duration") String string) {
        // A null handler is logged with LOG_PREFIX and the sender gets the registration-failed
        // message instead of a crash on the later calls.
        if (autoRebootHandler == null) {
            LogUtility.error(logger, "{} IAutoRebootHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(AutoRebootConfig.AUTO_REBOOT_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final long duration = DurationUtils.parse(string);
        // Any parsed value under one second, zero or negative included, is refused as invalid.
        if (duration < 1000L) { // 1000ms = 1s
            sender.sendMessage(CC.chat(AutoRebootConfig.INVALID_DURATION));
            return;
        }

        // A second start is refused rather than replacing the countdown already running.
        if (autoRebootHandler.isServerRebooting()) {
            sender.sendMessage(CC.chat(AutoRebootConfig.AUTO_REBOOT_ALREADY_ACTIVE));
            return;
        }

        // The relative duration becomes an epoch-millisecond deadline. For example, 90,000 ms
        // parsed at time T gives T + 90,000, which the runnable compares against the clock on each
        // run.
        long target = System.currentTimeMillis() + duration;

        autoRebootHandler.startReboot(target);

        sender.sendMessage(CC.chat(AutoRebootConfig.AUTO_REBOOT_STARTED
                .replace("%duration%", DurationFormatUtils.formatDurationWords(duration, true, true))
        ));
    }

}
