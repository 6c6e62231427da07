/*
 * Provides the admin dailyloginbonus command, which forces a daily login bonus for the named
 * player by delegating to a service wrapped around the given login handler.
 */
package cc.elrolio.damascus.bukkit.general.dailylogin.command;

import cc.elrolio.damascus.api.dailylogin.handler.IDailyLoginHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class DailyLoginBonusCommand {

	private final DailyLoginBonusCommandService commandService;

	/**
	 * The service keeps no state beyond the handler, so each command can create its own.
	 */
	public DailyLoginBonusCommand(IDailyLoginHandler dailyLoginHandler) {
		this.commandService = new DailyLoginBonusCommandService(dailyLoginHandler);
	}

	@Command(label = "dailyloginbonus", permission = "damascus.dailyloginbonus.admin")
	public void execute(CommandSender sender, @Parameter(name = "player") Player target) {
		this.commandService.execute(sender, target);
	}

}
