/*
 * Answers the bare timer command by sending each line of the configured help text,
 * colour-formatted, to the sender.
 */
package cc.elrolio.damascus.bukkit.general.timer.command;

import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class TimerCommand {

    @Command(label = "timer", permission = "damascus.timer")
    public void execute(CommandSender sender) {
        CC.chat(TimerConfig.TIMER_COMMAND_HELP)
                .forEach(sender::sendMessage);
    }

}
