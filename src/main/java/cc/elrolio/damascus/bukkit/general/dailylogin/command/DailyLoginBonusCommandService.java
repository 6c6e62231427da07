/*
 * Performs the daily-login admin actions: forcing a bonus, or clearing a player's stored login
 * data. It then tells the sender, using a configured message in which %player% is replaced by the
 * target's name.
 */
package cc.elrolio.damascus.bukkit.general.dailylogin.command;

import cc.elrolio.damascus.api.dailylogin.handler.IDailyLoginHandler;
import cc.elrolio.damascus.bukkit.config.DailyLoginConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class DailyLoginBonusCommandService {

	private static final String ADMIN_PERMISSION = "damascus.dailyloginbonus.admin";

	private final IDailyLoginHandler dailyLoginHandler;

	public void execute(CommandSender sender, @Parameter(name = "player") Player target) {
		// The bonus is granted even if the player already logged in today, and it advances their
		// stored streak by one.
		this.dailyLoginHandler.forceBonus(target);
		sender.sendMessage(CC.chat(DailyLoginConfig.FORCED_MESSAGE
				.replace("%player%", target.getName())));
	}

	public void executeReset(CommandSender sender, @Parameter(name = "player") Player target) {
		// The whole record is removed, so the player's next login counts as a first login with
		// streak 1.
		this.dailyLoginHandler.reset(target.getUniqueId());
		sender.sendMessage(CC.chat(DailyLoginConfig.RESET_MESSAGE
				.replace("%player%", target.getName())));
	}

}
