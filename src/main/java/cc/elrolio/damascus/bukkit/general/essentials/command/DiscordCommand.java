/*
 * Sends the configured Discord message to any command sender, player or console, without a
 * permission check.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class DiscordCommand {

    @Command(
            label = "discord",
            aliases = "disc"
    )
    public void execute(CommandSender sender) {
        // The configured text goes through CC.chat and is sent as one message.
        sender.sendMessage(CC.chat(EssentialsConfig.DISCORD_MESSAGE));
    }
}
