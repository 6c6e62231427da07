/*
 * Adds the "outpost respawnchests <name>" admin subcommand. It asks the handler to respawn the
 * named outpost's chests and reports the count the handler returns.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class OutpostRespawnChestsCommand {

	private final OutpostCommandService commandService;

	public OutpostRespawnChestsCommand(IOutpostHandler outpostHandler) {
		this.commandService = new OutpostCommandService(outpostHandler);
	}

	/**
	 * Taking a CommandSender lets the console run it as well; an unknown name stops before any
	 * respawn.
	 */
	@SubCommand(label = "respawnchests", permission = "damascus.outpost.admin", parent = "outpost")
	public void executeRespawnChests(CommandSender sender, @Parameter(name = "name") String name) {
		commandService.executeRespawnChests(sender, name);
	}

}
