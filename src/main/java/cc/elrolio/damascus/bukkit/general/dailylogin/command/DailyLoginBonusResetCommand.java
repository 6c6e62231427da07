/*
 * Registers reset as a subcommand of dailyloginbonus with the same admin permission, delegating to
 * the shared service to delete the target player's stored streak record.
 */
package cc.elrolio.damascus.bukkit.general.dailylogin.command;

import cc.elrolio.damascus.api.dailylogin.handler.IDailyLoginHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class DailyLoginBonusResetCommand {

	private final DailyLoginBonusCommandService commandService;

	/**
	 * Builds its own service around the handler, matching the parent command's setup.
	 */
	public DailyLoginBonusResetCommand(IDailyLoginHandler dailyLoginHandler) {
		this.commandService = new DailyLoginBonusCommandService(dailyLoginHandler);
	}

	@SubCommand(label = "reset", permission = "damascus.dailyloginbonus.admin", parent = "dailyloginbonus")
	public void executeReset(CommandSender sender, @Parameter(name = "player") Player target) {
		this.commandService.executeReset(sender, target);
	}

}
