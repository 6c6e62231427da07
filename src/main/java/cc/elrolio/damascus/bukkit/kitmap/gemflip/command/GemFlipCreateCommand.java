/*
 * Handles the create subcommand of gemflip, which takes an int parameter named amount. It forwards
 * the player and the amount to a GemFlipCommandService, which passes them to the handler's create
 * and reports the result.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;

import org.bukkit.entity.Player;

public final class GemFlipCreateCommand {

    private final GemFlipCommandService commandService;

    public GemFlipCreateCommand(final GemFlipHandler gemFlipHandler) {
        this.commandService = new GemFlipCommandService(gemFlipHandler);
    }

    @SubCommand(label = "create", parent = "gemflip")
    public void executeCreate(final Player player, final @Parameter(name = "amount") int amount) {
        this.commandService.executeCreate(player, amount);
    }
}
