/*
 * Handles the reclaim removecommand subcommand, deleting one command from a cached reclaim by its
 * one-based position. After the handler, cache handler and id checks, the index is checked against
 * the current command count and converted to zero-based. It is then passed to
 * removeReclaimCommand, and the returned wrapper is stored back in the cache.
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
public class ReclaimRemoveCommandCommand
{

	private final IReclaimHandler reclaimHandler;
	private final Logger logger;
	public static final String LOG_PREFIX = "[RankRemoveCommandCommand]";

	@SubCommand(label = "removecommand", permission = "damascus.reclaim.removecommand", parent = "reclaim", appendStrings = true)
	public void execute(CommandSender commandSender, @Parameter(name = "id") String id, @Parameter(name = "index") Integer index)
	{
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

		Optional<ReclaimWrapper> reclaimWrapperOptional = reclaimCacheHandler.getFromCache(id);

		if (!reclaimWrapperOptional.isPresent())
		{
			commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_NOT_FOUND));
			return;
		}

		ReclaimWrapper reclaimWrapper = reclaimWrapperOptional.get();
		// The valid range runs from 1 to the command count, so with three commands the values 1 to
		// 3 pass. An empty list gives maxIndex 0, so every index fails, and the message shows min
		// 1 and max 0.
		int minIndex = 1;
		int maxIndex = reclaimWrapper.getReclaimCommands().size();

		// The null test comes first so the comparisons after it never unbox a null Integer.
		if (index == null || index < minIndex || index > maxIndex)
		{
			commandSender.sendMessage(CC.chat(ReclaimConfig.INVALID_INDEX
					.replace("%min%", String.valueOf(minIndex))
					.replace("%max%", String.valueOf(maxIndex))));
			return;
		}

		// The index given by the user is one-based
		index -= 1;

		// For example, an index of 2 becomes 1 and removes the second command. The returned
		// wrapper is the one re-cached under its id.
		reclaimWrapper = reclaimWrapper.removeReclaimCommand(index.intValue());
		reclaimCacheHandler.addToCache(reclaimWrapper);

		// The reclaim id in the message comes from the returned wrapper.
		commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_COMMAND_REMOVED.replace("%reclaim%", reclaimWrapper.getReclaimId())));
	}

}
