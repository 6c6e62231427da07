/*
 * Answers the bare autoreboot command, for senders with its permission, by sending each line of
 * the configured help text after CC.chat processes it.
 */
package cc.elrolio.damascus.bukkit.general.reboot.command;

import cc.elrolio.damascus.bukkit.config.AutoRebootConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class AutoRebootCommand {

    @Command(label = "autoreboot", permission = "damascus.autoreboot")
    public void execute(CommandSender sender) {
        CC.chat(AutoRebootConfig.AUTO_REBOOT_COMMAND_HELP)
                .forEach(sender::sendMessage);
    }

}
