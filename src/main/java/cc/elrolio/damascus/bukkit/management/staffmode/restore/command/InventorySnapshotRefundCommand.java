/*
 * Registers the refund command for players and hands every call to its own
 * InventorySnapshotViewCommandService, which it builds from the constructor arguments. The
 * service's refund entry point goes through the same lookup and menu path as the view subcommand,
 * so this class holds no logic of its own.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.command;

import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public final class InventorySnapshotRefundCommand {

    private final InventorySnapshotViewCommandService commandService;

    public InventorySnapshotRefundCommand(DamascusPlugin instance,
                                          IInventoryRestoreHandler inventoryRestoreHandler,
                                          Server server,
                                          Logger logger) {
        this.commandService =
                new InventorySnapshotViewCommandService(
                instance, inventoryRestoreHandler, server, logger
        );
    }

    @Command(label = "refund", permission = "damascus.inventorysnapshot.view")
    public void executeRefund(Player player, @Parameter(name = "target") String playerName) {
        // The target name is passed through unchecked; name resolution and all failure messages
        // happen in the service.
        this.commandService.executeRefund(player, playerName);
    }
}
