/*
 * Adds the "outpost reset <name>" subcommand for damascus.outpost.admin holders. It hands the
 * named outpost to the handler's reset and confirms using the outpost's configured name.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class OutpostResetCommand {

	private final OutpostCommandService commandService;

	public OutpostResetCommand(IOutpostHandler outpostHandler) {
		this.commandService = new OutpostCommandService(outpostHandler);
	}

	/**
	 * An unknown name gets the unknown-outpost message, and no reset happens.
	 */
	@SubCommand(label = "reset", permission = "damascus.outpost.admin", parent = "outpost")
	public void executeReset(CommandSender sender, @Parameter(name = "name") String name) {
		commandService.executeReset(sender, name);
	}

}
