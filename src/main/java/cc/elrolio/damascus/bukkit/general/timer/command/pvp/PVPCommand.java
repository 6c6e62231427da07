/*
 * Handles the bare pvp command by passing the configured help lines through CC.chat for colour and
 * sending them to the sender one by one.
 */
package cc.elrolio.damascus.bukkit.general.timer.command.pvp;

import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class PVPCommand {

    @Command(label = "pvp")
    public void execute(CommandSender sender) {
        CC.chat(TimerConfig.PVP_TIMER_HELP).forEach(sender::sendMessage);
    }

}
