/*
 * Sends the configured map kit lines, color-translated, to whoever runs the command, player or
 * console.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class MapKitCommand {

    @Command(
            label = "mapkit"
    )
    public void execute(CommandSender sender) {

        CC.chat(EssentialsConfig.MAP_KIT_MESSAGE).forEach(sender::sendMessage);
    }
}
