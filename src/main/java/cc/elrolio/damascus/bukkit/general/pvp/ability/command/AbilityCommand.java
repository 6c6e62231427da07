/*
 * Handles the ability command and its aliases by sending each line of the configured help message
 * to the sender; when abilities are disabled it does nothing and sends no reply.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.command;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class AbilityCommand {

    @Command(label = "ability", aliases = {"abilities", "hcfabilities", "hcabilities"}, permission = "damascus.ability")
    public void execute(CommandSender sender) {
        if (!AbilityConfig.ABILITY_ENABLED) {
            return;
        }

        CC.chat(AbilityConfig.ABILITY_HELP_MESSAGE)
                .forEach(sender::sendMessage);
    }
}
