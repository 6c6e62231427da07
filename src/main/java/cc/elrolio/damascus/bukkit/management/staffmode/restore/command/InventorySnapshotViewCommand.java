/*
 * Registers view as a subcommand of inventorysnapshot and forwards the caller and target name to a
 * service instance it creates in its constructor. Each command class builds a separate service, so
 * the two share no state beyond the plugin, handler, server and logger passed in.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.command;

import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public final class InventorySnapshotViewCommand {

    private final InventorySnapshotViewCommandService commandService;

    public InventorySnapshotViewCommand(DamascusPlugin instance,
                                        IInventoryRestoreHandler inventoryRestoreHandler,
                                        Server server,
                                        Logger logger) {
        this.commandService = new InventorySnapshotViewCommandService(
                instance, inventoryRestoreHandler, server, logger
        );
    }

    @SubCommand(label = "view", permission = "damascus.inventorysnapshot.view", parent = "inventorysnapshot")
    public void execute(Player player, @Parameter(name = "target") String playerName) {
        // Goes through the service's non-refund entry point, which ends at the same lookup as
        // refund.
        this.commandService.execute(player, playerName);
    }
}
