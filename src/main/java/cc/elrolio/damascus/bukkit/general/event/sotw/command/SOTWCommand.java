/*
 * Handles the parent startoftheworld (sotw) command by sending one of two TimerConfig message
 * lists, chosen by the sender's type and permission.
 */
package cc.elrolio.damascus.bukkit.general.event.sotw.command;

import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SOTWCommand {
    @Command(
            label = "startoftheworld",
            aliases = "sotw"
    )
    public void execute(CommandSender sender) {
        // Console and other non-player senders get the full SOTW_COMMAND_HELP lines without any
        // permission check.
        if (!(sender instanceof Player)) {
            CC.chat(TimerConfig.SOTW_COMMAND_HELP).forEach(sender::sendMessage);
            return;
        }

        Player player = (Player) sender;

        // Players lacking damascus.sotw.help get the shorter player list instead.
        if (!player.hasPermission("damascus.sotw.help")) {
            CC.chat(TimerConfig.SOTW_COMMAND_HELP_PLAYER).forEach(player::sendMessage);
            return;
        }

        CC.chat(TimerConfig.SOTW_COMMAND_HELP).forEach(player::sendMessage);
    }
}
