/*
 * Handles the stop subcommand, also reachable as cancel, by ending the countdown held in the
 * shared reboot handler and confirming this to the sender.
 */
package cc.elrolio.damascus.bukkit.general.reboot.command;

import cc.elrolio.damascus.api.reboot.IAutoRebootHandler;
import cc.elrolio.damascus.bukkit.config.AutoRebootConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class AutoRebootStopCommand {

    private final IAutoRebootHandler autoRebootHandler;
    private final Logger logger;
    public static final String LOG_PREFIX = "[AutoRebootStopCommand]";

    @SubCommand(label = "stop", aliases = "cancel", permission = "damascus.autoreboot.stop", parent = "autoreboot")
    public void execute(CommandSender sender) {

        // Same null guard as the start subcommand, with this class's own log prefix.
        if (autoRebootHandler == null) {
            LogUtility.error(logger, "{} IAutoRebootHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(AutoRebootConfig.AUTO_REBOOT_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // With no active countdown, the sender is told so and cancelReboot is not called.
        if (!autoRebootHandler.isServerRebooting()) {
            sender.sendMessage(CC.chat(AutoRebootConfig.AUTO_REBOOT_NOT_ACTIVE));
            return;
        }

        // This stops and clears the scheduled task, so isServerRebooting turns false and a later
        // start is accepted.
        autoRebootHandler.cancelReboot();
        sender.sendMessage(CC.chat(AutoRebootConfig.AUTO_REBOOT_CANCELLED));
    }

}
