/*
 * Registers the "rescanchests" subcommand under "treasure" for any command sender. It rebuilds the
 * handler's chest list inside the saved region and reports how many chests were found.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class TreasureCoveRescanChestsCommand {

    private final TreasureCoveCommandService commandService;

    public TreasureCoveRescanChestsCommand(ITreasureCoveHandler treasureCoveHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new TreasureCoveCommandService(treasureCoveHandler, eventSelectionHandler);
    }

    @SubCommand(
            label = "rescanchests",
            permission = "damascus.treasure.admin",
            parent = "treasure"
    )
    public void executeRescanChests(CommandSender sender) {
        // Passes the call on; without a saved region the service sends the no-region message and
        // skips the scan.
        commandService.executeRescanChests(sender);
    }
}
