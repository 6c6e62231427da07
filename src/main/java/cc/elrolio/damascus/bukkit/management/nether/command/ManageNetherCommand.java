/*
 * Base managenether command: converts the configured help lines with CC.chat and sends each one to
 * the sender as a separate message.
 */
package cc.elrolio.damascus.bukkit.management.nether.command;

import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.List;

import org.bukkit.command.CommandSender;

public class ManageNetherCommand {

    @Command(label = "managenether", permission = "damascus.managenether")
    public void execute(CommandSender sender) {
        List<String> help = CC.chat(NetherConfig.NETHER_HELP);
        help.forEach(sender::sendMessage);
    }
}
