/*
 * Adds the "outpost setpercentage <name> <percentage>" admin subcommand. It sets the named
 * outpost's percentage once the service has checked that the value lies between 0 and 100
 * inclusive.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class OutpostSetPercentageCommand {

	private final OutpostCommandService commandService;

	public OutpostSetPercentageCommand(IOutpostHandler outpostHandler) {
		this.commandService = new OutpostCommandService(outpostHandler);
	}

	/**
	 * The boxed Double lets null reach the service, which rejects it with the invalid-percentage
	 * message along with any out-of-range value.
	 */
	@SubCommand(label = "setpercentage", permission = "damascus.outpost.admin", parent = "outpost")
	public void executeSetPercentage(CommandSender sender, @Parameter(name = "name") String name, @Parameter(name = "percentage") Double percentage) {
		commandService.executeSetPercentage(sender, name, percentage);
	}

}
