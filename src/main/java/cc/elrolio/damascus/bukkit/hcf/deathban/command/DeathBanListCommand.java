/*
 * Handles "deathban list" by opening a menu of death-ban entries for the calling player. A null
 * death-ban handler is logged and reported instead. The command takes a Player, not any sender,
 * because the result is an inventory menu.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.command;

import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.bukkit.config.DeathBanConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.menu.DeathBanListMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

/**
 * The constructor takes the handler and logger in field order.
 */
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class DeathBanListCommand {

	private final IDeathBanHandler deathBanHandler;
	private final Logger logger;

	public static final String LOG_PREFIX = "[DeathBanListCommand]";

	@SubCommand(label = "list", permission = "damascus.deathban.list", parent = "deathban")
	public void execute(Player player) {
		if (this.deathBanHandler == null) {
			LogUtility.error(this.logger, "{} IDeathBanHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_HANDLER_REGISTRATION_FAILED));
			return;
		}

		// A new menu is built on each call from the current handler.
		new DeathBanListMenu(this.deathBanHandler).openMenu(player);
	}

}
