/*
 * Handles the reclaim list subcommand by opening a ReclaimListMenu for the calling player, once
 * the reclaim handler is confirmed present. Unlike the other subcommands, it checks no cache
 * handler before acting.
 */
package cc.elrolio.damascus.bukkit.general.reclaim.command;

import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.general.reclaim.menu.ReclaimListMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ReclaimListCommand
{

	private final IReclaimHandler reclaimHandler;
	private final Logger logger;

	public static final String LOG_PREFIX = "[ReclaimListCommand]";

	@SubCommand(label = "list", permission = "damascus.reclaim.list", parent = "reclaim")
	public void execute(Player player)
	{
		if (reclaimHandler == null)
		{
			LogUtility.error(logger, "{} IReclaimHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(ReclaimConfig.RECLAIM_HANDLER_REGISTRATION_FAILED));
			return;
		}

		// A new menu is built on every call and given the reclaim handler itself, not its cache
		// handler.
		new ReclaimListMenu(reclaimHandler).openMenu(player);
	}

}
