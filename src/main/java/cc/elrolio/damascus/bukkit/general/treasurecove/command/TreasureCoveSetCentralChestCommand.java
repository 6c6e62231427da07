/*
 * Registers the "setcentralchest" subcommand under "treasure", restricted to players. It records
 * the chest the caller is looking at as the cove's central chest.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class TreasureCoveSetCentralChestCommand {

    private final TreasureCoveCommandService commandService;

    public TreasureCoveSetCentralChestCommand(ITreasureCoveHandler treasureCoveHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new TreasureCoveCommandService(treasureCoveHandler, eventSelectionHandler);
    }

    @SubCommand(
            label = "setcentralchest",
            permission = "damascus.treasure.admin",
            parent = "treasure"
    )
    public void executeSetCentralChest(Player player) {
        // Passes the call on; a player is needed because the target block comes from a ray trace
        // along the player's view.
        commandService.executeSetCentralChest(player);
    }
}
