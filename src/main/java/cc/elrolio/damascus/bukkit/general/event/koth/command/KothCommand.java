/*
 * Root command /kingofthehill, alias koth, which only sends the configured help lines; the
 * subcommands in this package attach to it through their parent label.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.command;

import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class KothCommand {

    @Command(label = "kingofthehill", aliases = "koth", permission = "damascus.koth")
    public void execute(CommandSender sender) {
        CC.chat(KothConfig.KOTH_COMMAND_HELP).forEach(sender::sendMessage);
    }
}
