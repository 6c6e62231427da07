/*
 * Registers the "loadloot" subcommand under "treasure", which takes a table name and is restricted
 * to players. It gives the caller copies of that table's stored stacks through its own
 * TreasureCoveCommandService.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class TreasureCoveLoadLootCommand {

    private final TreasureCoveCommandService commandService;

    public TreasureCoveLoadLootCommand(ITreasureCoveHandler treasureCoveHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new TreasureCoveCommandService(treasureCoveHandler, eventSelectionHandler);
    }

    @SubCommand(
            label = "loadloot",
            permission = "damascus.treasure.admin",
            parent = "treasure"
    )
    public void executeLoadLoot(Player player, @Parameter(name = "table_name") String tableName) {
        // Passes the call on as it is; the empty-table check and item cloning happen in the
        // service.
        commandService.executeLoadLoot(player, tableName);
    }
}
