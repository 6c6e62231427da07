/*
 * Handles the reclaim addcommand subcommand by appending one command string to a reclaim that is
 * already in the cache. It checks the reclaim handler first, then the cache handler it exposes,
 * then looks the reclaim up by id. Unknown ids and commands the reclaim already has are refused.
 * Each failure sends a configured message and stops before anything changes. The update is made
 * only in the cache; this method writes nothing to a database.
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
public class ReclaimAddCommandCommand
{

	private final IReclaimHandler reclaimHandler;
	private final Logger logger;
	public static final String LOG_PREFIX = "[ReclaimAddCommandCommand]";

	@SubCommand(label = "addcommand", permission = "damascus.reclaim.addcommand", parent = "reclaim", appendStrings = true)
	public void execute(CommandSender commandSender, @Parameter(name = "id") String id, @Parameter(name = "command") String command)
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

		// A command that hasCommand already reports is refused, so the same text is never appended
		// twice through this path.
		if (reclaimWrapper.hasCommand(command))
		{
			commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_ALREADY_HAS_COMMAND));
			return;
		}

		// The wrapper returned by addReclaimCommand replaces the local reference, and that
		// returned wrapper is the one put back into the cache under its id.
		reclaimWrapper = reclaimWrapper.addReclaimCommand(command);

		reclaimCacheHandler.addToCache(reclaimWrapper);

		// The %reclaim% value comes from the wrapper's id rather than the raw argument. %command%
		// is the text exactly as given.
		commandSender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_COMMAND_ADDED
				.replace("%command%", command)
				.replace("%reclaim%", reclaimWrapper.getReclaimId())));
	}

}
