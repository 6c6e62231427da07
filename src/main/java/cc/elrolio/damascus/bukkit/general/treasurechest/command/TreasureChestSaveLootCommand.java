/*
 * Subcommand "saveloot" under "treasurechest", requiring the admin permission. It stores copies of
 * every non-empty stack in the player's inventory as the loot of the chest with the given id.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.command;

import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class TreasureChestSaveLootCommand {

    private final TreasureChestCommandService commandService;

    public TreasureChestSaveLootCommand(ITreasureChestHandler treasureChestHandler) {
        this.commandService = new TreasureChestCommandService(treasureChestHandler);
    }

    @SubCommand(
            label = "saveloot",
            permission = "damascus.treasurechest.admin",
            parent = "treasurechest"
    )
    public void executeSaveLoot(Player player, @Parameter(name = "id") String id) {
        // A Player sender is needed because the loot is read from that player's own inventory
        // contents.
        this.commandService.executeSaveLoot(player, id);
    }
}
