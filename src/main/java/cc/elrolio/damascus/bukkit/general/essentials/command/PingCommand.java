/*
 * Shows a player their own ping, or another online player's ping, formatted by the ping utility
 * and inserted into the configured message. The target defaults to the value self when omitted,
 * and a null target means the player was not found online.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.ping.PingUtil;

import org.bukkit.entity.Player;

public class PingCommand {

    @Command(
            label = "ping"
    )
    public void execute(Player player, @Parameter(name = "target") @Optional("self") Player target) {


        if (target == null) {
            player.sendMessage(CC.chat(EssentialsConfig.PLAYER_NOT_ONLINE));
            return;
        }

        // Compared by UUID. Checking your own ping uses the message without a %player%
        // placeholder.
        if (target.getUniqueId().equals(player.getUniqueId())) {

            player.sendMessage(CC.chat(EssentialsConfig.PING_MESSAGE.replace("%ping%", PingUtil.getFormattedPing(player))));
            return;
        }

        player.sendMessage(CC.chat(
                EssentialsConfig.PING_MESSAGE_OTHERS
                        .replace("%player%", target.getName())
                        .replace("%ping%", PingUtil.getFormattedPing(target))));

    }

}
