/*
 * Handles the cancel subcommand of gemflip by passing the player to a GemFlipCommandService built
 * around the given handler, which sends either the cancelled message or the no-open-wager message.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;

import org.bukkit.entity.Player;

public final class GemFlipCancelCommand {

    private final GemFlipCommandService commandService;

    public GemFlipCancelCommand(final GemFlipHandler gemFlipHandler) {
        this.commandService = new GemFlipCommandService(gemFlipHandler);
    }

    @SubCommand(label = "cancel", parent = "gemflip")
    public void executeCancel(final Player player) {
        this.commandService.executeCancel(player);
    }
}
