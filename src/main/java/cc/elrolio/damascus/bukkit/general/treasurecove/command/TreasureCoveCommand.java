/*
 * Registers the root "treasure" admin command and passes each call to a TreasureCoveCommandService
 * built from the two handlers. The subcommand classes name this label as their parent.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class TreasureCoveCommand {

    private final TreasureCoveCommandService commandService;

    public TreasureCoveCommand(ITreasureCoveHandler treasureCoveHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new TreasureCoveCommandService(treasureCoveHandler, eventSelectionHandler);
    }

    @Command(label = "treasure", permission = "damascus.treasure.admin")
    public void execute(CommandSender sender) {
        // Only reports how many chest locations the handler already holds, reusing the rescan
        // message template. No scan is run here.
        commandService.execute(sender);
    }
}
