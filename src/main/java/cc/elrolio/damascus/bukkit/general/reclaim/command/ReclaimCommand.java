package cc.elrolio.damascus.bukkit.general.reclaim.command;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;

/**
 * Entry point for "/reclaim" and its alias "/mapclaim". All logic is delegated to
 * ReclaimCommandService so it can also be called directly with a Player.
 */
public final class ReclaimCommand
{

	private final ReclaimCommandService commandService;

	/**
	 * Creates a new {@link ReclaimCommand}.
	 *
	 * @param reclaimHandler The {@link IReclaimHandler}.
	 * @param rankHandler    The {@link IRankHandler}.
	 * @param logger         The logging instance.
	 */
	public ReclaimCommand(IReclaimHandler reclaimHandler, IRankHandler rankHandler, Logger logger)
	{
		// The service is built once per command instance and holds the same handlers for its
		// lifetime.
		this.commandService = new ReclaimCommandService(reclaimHandler, rankHandler, logger);
	}

	@Command(label = "reclaim", aliases = "mapclaim")
	public void execute(CommandSender commandSender)
	{
		commandService.execute(commandSender);
	}

}
