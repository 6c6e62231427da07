/*
 * Handles the reclaim create subcommand, registering a new reclaim that ties an id to a rank name.
 * After the handler and cache handler checks, an id already in the cache is refused. Otherwise a
 * Reclaim is built from the two arguments, wrapped, flagged as changed and stored in the cache.
 */
package cc.elrolio.damascus.bukkit.general.reclaim.command;

import cc.elrolio.damascus.api.reclaim.Reclaim;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimCacheHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class ReclaimCreateCommand
{

	private final IReclaimHandler reclaimHandler;
	private final Logger logger;

	public static final String LOG_PREFIX = "[ReclaimCreateCommand]";

	@SubCommand(label = "create", permission = "damascus.reclaim.create", parent = "reclaim")
	public void execute(CommandSender commandSender, @Parameter(name = "id") String reclaimId, @Parameter(name = "rankName") String reclaimRank)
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

		// Uniqueness is checked only by id and only against the cache. This method does not look
		// at whether another reclaim already uses the same rank name.
		if (reclaimCacheHandler.getFromCache(reclaimId).isPresent())
		{
			commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_ALREADY_EXISTS));
			return;
		}

		Reclaim reclaim = Reclaim.newBuilder()
								 .setReclaimId(reclaimId)
								 .setReclaimRank(reclaimRank)
								 .build();

		// The wrapper is flagged changed and then only cached. This method itself performs no
		// database write, unlike the delete subcommand.
		ReclaimWrapper reclaimWrapper = new ReclaimWrapper(reclaim)
				.setChanged(true);

		reclaimCacheHandler.addToCache(reclaimWrapper);

		// Both placeholders take the raw arguments, so the message echoes exactly what was typed.
		commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_CREATED
				.replace("%reclaim%", reclaimId)
				.replace("%rank%", reclaimRank)));
	}

}
