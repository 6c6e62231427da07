/*
 * Handles the bare "worldborder" or "border" command by sending the configured help text to the
 * sender, one message per entry.
 */
package cc.elrolio.damascus.bukkit.management.border.command;

import cc.elrolio.damascus.bukkit.config.WorldBorderConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class WorldBorderCommand {

    @Command(label = "worldborder", aliases = "border", permission = "damascus.worldborder")
    public void execute(CommandSender sender) {
        CC.chat(WorldBorderConfig.WORLD_BORDER_HELP).forEach(sender::sendMessage);
    }
}
