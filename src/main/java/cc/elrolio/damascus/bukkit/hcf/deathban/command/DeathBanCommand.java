/*
 * Handles the deathban command and its aliases by sending the sender each line CC.chat returns for
 * the configured help text.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.command;

import cc.elrolio.damascus.bukkit.config.DeathBanConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class DeathBanCommand {

	@Command(label = "deathban", aliases = {"death-ban", "dban"}, permission = "damascus.deathban")
	public void execute(CommandSender sender) {
		CC.chat(DeathBanConfig.DEATH_BAN_COMMAND_HELP).forEach(sender::sendMessage);
	}
}
