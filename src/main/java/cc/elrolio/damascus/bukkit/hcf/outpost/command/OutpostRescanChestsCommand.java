/*
 * Adds the "outpost rescanchests <name>" admin subcommand. It asks the handler to rescan the named
 * outpost's chests and reports how many were counted.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class OutpostRescanChestsCommand {

	private final OutpostCommandService commandService;

	public OutpostRescanChestsCommand(IOutpostHandler outpostHandler) {
		this.commandService = new OutpostCommandService(outpostHandler);
	}

	/**
	 * Taking a CommandSender lets the console run it, since no location or inventory is needed. An
	 * unknown name only gets the unknown-outpost message.
	 */
	@SubCommand(label = "rescanchests", permission = "damascus.outpost.admin", parent = "outpost")
	public void executeRescanChests(CommandSender sender, @Parameter(name = "name") String name) {
		commandService.executeRescanChests(sender, name);
	}

}
