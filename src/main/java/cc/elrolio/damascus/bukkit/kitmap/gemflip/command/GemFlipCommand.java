/*
 * Handles the gemflip command, which can also be run as coinflip. Running it opens the wager list
 * menu through a GemFlipCommandService built around the given handler.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;

import org.bukkit.entity.Player;

public final class GemFlipCommand {

    private final GemFlipCommandService commandService;

    public GemFlipCommand(final GemFlipHandler gemFlipHandler) {
        this.commandService = new GemFlipCommandService(gemFlipHandler);
    }

    @Command(
            label = "gemflip",
            aliases = "coinflip"
    )
    public void execute(final Player player) {
        this.commandService.execute(player);
    }
}
