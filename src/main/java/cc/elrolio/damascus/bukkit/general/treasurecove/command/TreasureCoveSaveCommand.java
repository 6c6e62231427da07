/*
 * Registers the "save" subcommand under "treasure", restricted to players. It stores the caller's
 * completed zone selection as the cove region used by later rescans.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class TreasureCoveSaveCommand {

    private final TreasureCoveCommandService commandService;

    public TreasureCoveSaveCommand(ITreasureCoveHandler treasureCoveHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new TreasureCoveCommandService(treasureCoveHandler, eventSelectionHandler);
    }

    @SubCommand(
            label = "save",
            permission = "damascus.treasure.admin",
            parent = "treasure"
    )
    public void executeSave(Player player) {
        // Passes the call on; the player form is needed because the service looks up the selection
        // by the player's UUID.
        commandService.executeSave(player);
    }
}
