/*
 * Adds the player-only "outpost saveloot <name>" admin subcommand. It stores every non-empty stack
 * in the caller's inventory as the named outpost's loot.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class OutpostSaveLootCommand {

	private final OutpostCommandService commandService;

	public OutpostSaveLootCommand(IOutpostHandler outpostHandler) {
		this.commandService = new OutpostCommandService(outpostHandler);
	}

	/**
	 * The inventory is read but not cleared; loadloot is the counterpart that writes the stored
	 * loot back.
	 */
	@SubCommand(label = "saveloot", permission = "damascus.outpost.admin", parent = "outpost")
	public void executeSaveLoot(Player player, @Parameter(name = "name") String name) {
		commandService.executeSaveLoot(player, name);
	}

}
