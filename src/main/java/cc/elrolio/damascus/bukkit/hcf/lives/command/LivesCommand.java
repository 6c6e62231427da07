/*
 * Prints the lives help text for the bare lives command. The console always gets the admin
 * version. A player gets the admin version only with damascus.lives.help, and the standard version
 * otherwise.
 */
package cc.elrolio.damascus.bukkit.hcf.lives.command;

import cc.elrolio.damascus.bukkit.config.LivesConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LivesCommand {

    @Command(label = "lives")
    public void execute(CommandSender sender) {

        if (!(sender instanceof Player)) {

            // CC.chat yields the help lines here, and each is sent as its own message.
            CC.chat(LivesConfig.LIVES_HELP_MESSAGE_ADMIN).forEach(sender::sendMessage);
            return;
        }

        Player player = (Player) sender;
        if (!player.hasPermission("damascus.lives.help")) {

            CC.chat(LivesConfig.LIVES_HELP_MESSAGE).forEach(player::sendMessage);
            return;
        }

        CC.chat(LivesConfig.LIVES_HELP_MESSAGE_ADMIN).forEach(player::sendMessage);
    }

}
