/*
 * Adds the "outpost debug" subcommand for holders of damascus.outpost.admin; the shared service
 * sends one status line per outpost.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class OutpostDebugCommand {

	private final OutpostCommandService commandService;

	public OutpostDebugCommand(IOutpostHandler outpostHandler) {
		this.commandService = new OutpostCommandService(outpostHandler);
	}

	/**
	 * Taking a CommandSender lets the console run it too.
	 */
	@SubCommand(label = "debug", permission = "damascus.outpost.admin", parent = "outpost")
	public void executeDebug(CommandSender sender) {
		commandService.executeDebug(sender);
	}

}
