/*
 * Root manageend command, also reachable as setend; with no subcommand it only sends the
 * configured help lines to the sender, one message per line.
 */
package cc.elrolio.damascus.bukkit.management.end.command;

import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class ManageEndCommand {

    @Command(label = "manageend", aliases = "setend", permission = "damascus.manageend")
    public void execute(final CommandSender sender) {
        CC.chat(EndConfig.END_HELP)
          .forEach(sender::sendMessage);
    }
}
