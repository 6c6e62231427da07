/*
 * Shows the economy help text to a sender who holds the damascus.economy.help permission, under
 * the labels economy, eco and econ.
 */
package cc.elrolio.damascus.bukkit.general.economy.command;

import cc.elrolio.damascus.bukkit.config.EconomyConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class EconomyCommand {
    
    @Command(
            label = "economy",
            aliases = {
                    "eco", "econ"
            },
            permission = "damascus.economy.help"
    )
    public void execute(CommandSender sender) {
        // CC.chat formats the configured help lines and each formatted line is sent as its own
        // message.
        CC.chat(EconomyConfig.ECONOMY_HELP_COMMAND).forEach(sender::sendMessage);
    }
    
}
