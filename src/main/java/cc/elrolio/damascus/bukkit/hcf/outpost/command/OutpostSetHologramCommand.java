/*
 * Adds the player-only "outpost sethologram <name>" admin subcommand, which places the named
 * outpost's hologram 2.5 blocks above where the caller stands.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class OutpostSetHologramCommand {

	private final OutpostCommandService commandService;

	public OutpostSetHologramCommand(IOutpostHandler outpostHandler) {
		this.commandService = new OutpostCommandService(outpostHandler);
	}

	/**
	 * The method needs a Player because the position comes from the caller's location.
	 */
	@SubCommand(label = "sethologram", permission = "damascus.outpost.admin", parent = "outpost")
	public void executeSetHologram(Player player, @Parameter(name = "name") String name) {
		commandService.executeSetHologram(player, name);
	}

}
