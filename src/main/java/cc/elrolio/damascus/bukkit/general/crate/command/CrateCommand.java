/*
 * The base /crate command, with alias cr, that sends the configured help text; the crate
 * subcommands name "crate" as their parent.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class CrateCommand {

    @Command(label = "crate", aliases = "cr", permission = "damascus.crate")
    public void execute(CommandSender sender) {
        // CC.chat colour-translates each help line, and every line goes to the sender as a
        // separate message.
        CC.chat(CrateConfig.CRATE_COMMAND_HELP).forEach(sender::sendMessage);
    }
}
