/*
 * Sends each line of the configured crowbar help text to whoever runs the crowbar command, once
 * the framework has checked the damascus.crowbar permission.
 */
package cc.elrolio.damascus.bukkit.general.crowbar.command;

import cc.elrolio.damascus.bukkit.config.CrowbarConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class CrowbarCommand {

    @Command(label = "crowbar", permission = "damascus.crowbar")
    public void execute(CommandSender sender) {
        CC.chat(CrowbarConfig.CROWBAR_HELP).forEach(sender::sendMessage);
    }

}
