/*
 * Handles the customtimer command and its ctimer alias by passing the configured help lines
 * through CC.chat for colour and sending each one to the sender.
 */
package cc.elrolio.damascus.bukkit.general.timer.custom.command;

import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.List;

import org.bukkit.command.CommandSender;

public class CustomTimerCommand {

    @Command(label = "customtimer", aliases = "ctimer", permission = "damascus.customtimer")
    public void execute(CommandSender sender) {
        List<String> messages = CC.chat(TimerConfig.CUSTOM_TIMER_HELP);
        messages.forEach(sender::sendMessage);
    }

}
