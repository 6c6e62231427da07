/*
 * Adds the player-only "outpost loadloot <name>" subcommand for damascus.outpost.admin holders. It
 * replaces the caller's inventory with copies of the named outpost's stored loot.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class OutpostLoadLootCommand {

	private final OutpostCommandService commandService;

	public OutpostLoadLootCommand(IOutpostHandler outpostHandler) {
		this.commandService = new OutpostCommandService(outpostHandler);
	}

	/**
	 * The method takes a Player rather than a CommandSender because the loot is written into the
	 * caller's own inventory.
	 */
	@SubCommand(label = "loadloot", permission = "damascus.outpost.admin", parent = "outpost")
	public void executeLoadLoot(Player player, @Parameter(name = "name") String name) {
		commandService.executeLoadLoot(player, name);
	}

}
