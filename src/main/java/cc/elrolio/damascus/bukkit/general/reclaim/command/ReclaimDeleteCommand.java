/*
 * Handles the reclaim delete subcommand, removing a reclaim by id from the database through the
 * reclaim handler and from the cache. The id must first resolve in the cache. An unknown id gets
 * the not-found message and nothing is removed, so a reclaim that is stored but absent from the
 * cache cannot be deleted through this command.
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

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class ReclaimDeleteCommand
{

	private final IReclaimHandler reclaimHandler;
	private final Logger logger;

	public static final String LOG_PREFIX = "[ReclaimDeleteCommand]";

	@SubCommand(label = "delete", permission = "damascus.reclaim.delete", parent = "reclaim")
	public void execute(CommandSender commandSender, @Parameter(name = "id") String id)
	{
		if(reclaimHandler == null)
		{
			LogUtility.error(logger, "{} The IReclaimHandler is null", LOG_PREFIX);
			commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_HANDLER_REGISTRATION_FAILED));
			return;
		}

		IReclaimCacheHandler reclaimCacheHandler = reclaimHandler.getReclaimCacheHandler();

		if (reclaimCacheHandler == null)
		{
			LogUtility.error(logger, "{} The IReclaimCacheHandler is null", LOG_PREFIX);
			commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_CACHE_HANDLER_REGISTRATION_FAILED));
			return;
		}

		Optional<ReclaimWrapper> reclaimWrapperOptional = reclaimCacheHandler.getFromCache(id);

		if (!reclaimWrapperOptional.isPresent())
		{
			commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_NOT_FOUND));
			return;
		}

		ReclaimWrapper wrapper = reclaimWrapperOptional.get();
		// The id is read from the cached wrapper. Both removals and the confirmation message
		// therefore use the same key.
		String reclaim = wrapper.getReclaimId();

		// The database removal is requested first and the cache entry is dropped second. Both use
		// the id captured above, not the wrapper.
		reclaimHandler.removeFromDatabase(reclaim);
		reclaimCacheHandler.removeFromCache(reclaim);

		commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_DELETED.replace("%reclaim%", reclaim)));
	}

}
