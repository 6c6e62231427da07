/*
 * Registers the "saveloot" subcommand under "treasure", which takes a table name and is restricted
 * to players. It stores copies of the non-empty inventory stacks under that name.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class TreasureCoveSaveLootCommand {

    private final TreasureCoveCommandService commandService;

    public TreasureCoveSaveLootCommand(ITreasureCoveHandler treasureCoveHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new TreasureCoveCommandService(treasureCoveHandler, eventSelectionHandler);
    }

    @SubCommand(
            label = "saveloot",
            permission = "damascus.treasure.admin",
            parent = "treasure"
    )
    public void executeSaveLoot(Player player, @Parameter(name = "table_name") String tableName) {
        // Passes the call on; the service filters out null and AIR slots and reports the saved
        // stack count and table name.
        commandService.executeSaveLoot(player, tableName);
    }
}
