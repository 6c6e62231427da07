/*
 * Binds the player-only "outpost" command and its "outposts" alias to the service, which opens the
 * outpost menu for the caller.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class OutpostCommand {

	private final OutpostCommandService commandService;

	/**
	 * Each command class builds its own service around the handler; the handler is the service's
	 * only state.
	 */
	public OutpostCommand(IOutpostHandler outpostHandler) {
		this.commandService = new OutpostCommandService(outpostHandler);
	}

	@Command(label = "outpost", aliases = "outposts")
	public void execute(Player player) {
		commandService.execute(player);
	}

}
