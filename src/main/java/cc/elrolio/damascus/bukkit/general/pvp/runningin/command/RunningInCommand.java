/*
 * Base "/runningin" command that sends the configured help text to the player.
 */
package cc.elrolio.damascus.bukkit.general.pvp.runningin.command;

import cc.elrolio.damascus.bukkit.config.RunningInConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;

public class RunningInCommand {
    @Command(label = "runningin")
    public void execute(Player sender) {
        // CC.chat returns a sequence of formatted lines here, and each line is sent as a separate
        // chat message.
        CC.chat(RunningInConfig.RUNNING_IN_HELP).forEach(sender::sendMessage);
    }
}
