/*
 * Subcommand "create" under "treasurechest", requiring the admin permission. It takes an id and a
 * Player sender, because the chest is the block that player is looking at.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.command;

import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class TreasureChestCreateCommand {

    private final TreasureChestCommandService commandService;

    public TreasureChestCreateCommand(ITreasureChestHandler treasureChestHandler) {
        this.commandService = new TreasureChestCommandService(treasureChestHandler);
    }

    @SubCommand(
            label = "create",
            permission = "damascus.treasurechest.admin",
            parent = "treasurechest"
    )
    public void executeCreate(Player player, @Parameter(name = "id") String id) {
        // All checks and messages live in the service: the target must be a chest, and the id or
        // location must not already be in use.
        this.commandService.executeCreate(player, id);
    }
}
