/*
 * Handles the list subcommand of gemflip. Each run opens a new wager list menu for the player
 * through a GemFlipCommandService built around the given handler.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;

import org.bukkit.entity.Player;

public final class GemFlipListCommand {

    private final GemFlipCommandService commandService;

    public GemFlipListCommand(final GemFlipHandler gemFlipHandler) {
        this.commandService = new GemFlipCommandService(gemFlipHandler);
    }

    @SubCommand(label = "list", parent = "gemflip")
    public void executeList(final Player player) {
        this.commandService.executeList(player);
    }
}
