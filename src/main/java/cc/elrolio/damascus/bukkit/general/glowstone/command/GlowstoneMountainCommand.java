/*
 * Base glowstonemountain command (aliases gsm, gsmountain), parent of the clear, reset and setarea
 * subcommands; it sends the configured help text line by line.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.command;

import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;

public class GlowstoneMountainCommand {

    /**
     * Players only, since the method takes a Player.
     */
    @Command(
            label = "glowstonemountain", aliases = {"gsm", "gsmountain"},
            permission = "damascus.glowstonemountain"
    )
    public void execute(Player player) {
        CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_COMMAND_HELP).forEach(player::sendMessage);
    }

}
