/*
 * Sends each configured coordinates line to whoever runs the command, console included.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

@SuppressWarnings("unused")
public class CoordinatesCommand {

    @Command(
            label = "coordinates",
            aliases = "coords"
    )
    public void execute(CommandSender sender) {
        // CC.chat returns a collection of lines here, and each line is sent as its own message.
        CC.chat(EssentialsConfig.COORDINATES_MESSAGE).forEach(sender::sendMessage);

    }
}
