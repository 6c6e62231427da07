/*
 * Handles the base killtheking command, also reachable as ktk, by sending help text. Non-player
 * senders and players with damascus.killtheking get the full help, and all other players get the
 * player help.
 */
package cc.elrolio.damascus.bukkit.general.event.killtheking.command;

import cc.elrolio.damascus.bukkit.config.KillTheKingConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KillTheKingCommand {

    @Command(label = "killtheking", aliases = {"ktk"})
    public void execute(final CommandSender sender) {
        if (!(sender instanceof Player)) {
            CC.chat(KillTheKingConfig.KILL_THE_KING_HELP).forEach(sender::sendMessage);
            return;
        }

        final Player player = (Player) sender;

        // The permission only chooses which help list is sent; no sender is refused.
        if (player.hasPermission("damascus.killtheking")) {
            CC.chat(KillTheKingConfig.KILL_THE_KING_HELP).forEach(player::sendMessage);
            return;
        }

        CC.chat(KillTheKingConfig.KILL_THE_KING_HELP_PLAYER).forEach(player::sendMessage);
    }

}
