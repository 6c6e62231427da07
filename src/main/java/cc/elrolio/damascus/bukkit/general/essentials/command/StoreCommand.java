/*
 * Sends the configured store message, color-translated, to the command sender.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class StoreCommand {

    @Command(
            label = "store"
    )
    public void execute(CommandSender sender) {

        sender.sendMessage(CC.chat(EssentialsConfig.STORE_MESSAGE));
    }
}
