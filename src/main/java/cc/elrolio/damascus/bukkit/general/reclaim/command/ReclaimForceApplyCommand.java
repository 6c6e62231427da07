/*
 * Handles the reclaim forceapply subcommand, running every command of a named reclaim for an
 * online target from the console. The target is checked first, then the handlers, then the reclaim
 * id in the cache. Unlike a player's own reclaim, this path neither checks nor records whether the
 * target has reclaimed. It also fires no quest event, so it can be repeated for the same player.
 */
package cc.elrolio.damascus.bukkit.general.reclaim.command;

import cc.elrolio.damascus.api.reclaim.handler.IReclaimCacheHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ReclaimForceApplyCommand
{

	private final IReclaimHandler reclaimHandler;
	private final Server server;
	private final Logger logger;

	public static final String LOG_PREFIX = "[ReclaimForceApplyCommand]";

	@SubCommand(label = "forceapply", permission = "damascus.reclaim.forceapply", parent = "reclaim")
	public void execute(CommandSender commandSender, @Parameter(name = "target") Player target, @Parameter(name = "reclaim") String reclaim)
	{
		// A null target gets the not-online message before any handler is touched.
		if (target == null)
		{
			commandSender.sendMessage(CC.chat(ReclaimConfig.PLAYER_NOT_ONLINE));
			return;
		}

		if (reclaimHandler == null)
		{
			LogUtility.error(logger, "{} IReclaimHandler is null", LOG_PREFIX);
			commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_HANDLER_REGISTRATION_FAILED));
			return;
		}

		IReclaimCacheHandler reclaimCacheHandler = reclaimHandler.getReclaimCacheHandler();

		if (reclaimCacheHandler == null)
		{
			LogUtility.error(logger, "{} IReclaimCacheHandler is null", LOG_PREFIX);
			commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_CACHE_HANDLER_REGISTRATION_FAILED));
			return;
		}

		Optional<ReclaimWrapper> reclaimWrapperOptional = reclaimCacheHandler.getFromCache(reclaim);

		if (!reclaimWrapperOptional.isPresent())
		{
			commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_NOT_SETUP));
			return;
		}

		ReclaimWrapper reclaimWrapper = reclaimWrapperOptional.get();
		String playerName = target.getName();

		// Each stored command has every %player% replaced with the target's name and is dispatched
		// by the console sender, in list order. For example, "give %player% diamond 1" for a
		// target named Builder1 becomes "give Builder1 diamond 1". An empty command list
		// dispatches nothing but still reports success.
		for (String command : reclaimWrapper.getReclaimCommands())
		{
			server.dispatchCommand(server.getConsoleSender(), command.replace("%player%", playerName));
		}

		// %reclaim% uses the raw argument, which just matched a cache key.
		commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_FORCEFULLY_APPLIED
				.replace("%reclaim%", reclaim)
				.replace("%player%", playerName)));
	}

}
