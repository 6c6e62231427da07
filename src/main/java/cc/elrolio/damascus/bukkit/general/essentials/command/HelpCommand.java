/*
 * Sends each line of the configured help message to the command sender, with no permission
 * required.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

@SuppressWarnings("unused")
public class HelpCommand {

    @Command(
            label = "help"
    )
    public void execute(CommandSender sender) {
        // Each formatted line is sent as a separate message.
        CC.chat(EssentialsConfig.HELP_MESSAGE).forEach(sender::sendMessage);
    }
}
