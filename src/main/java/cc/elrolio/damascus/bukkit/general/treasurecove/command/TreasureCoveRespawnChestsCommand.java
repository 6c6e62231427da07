/*
 * Registers the "respawnchests" subcommand under "treasure" for any command sender. It asks the
 * handler to respawn chests and reports the count that the handler returns.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class TreasureCoveRespawnChestsCommand {

    private final TreasureCoveCommandService commandService;

    public TreasureCoveRespawnChestsCommand(ITreasureCoveHandler treasureCoveHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new TreasureCoveCommandService(treasureCoveHandler, eventSelectionHandler);
    }

    @SubCommand(
            label = "respawnchests",
            permission = "damascus.treasure.admin",
            parent = "treasure"
    )
    public void executeRespawnChests(CommandSender sender) {
        // Passes the call on; the service applies no precondition, so whatever count the handler
        // gives back is shown.
        commandService.executeRespawnChests(sender);
    }
}
