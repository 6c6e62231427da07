/*
 * Subcommand "delete" under "treasurechest", requiring the admin permission. It removes the chest
 * with the given id and works for any sender, including the console.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.command;

import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class TreasureChestDeleteCommand {

    private final TreasureChestCommandService commandService;

    public TreasureChestDeleteCommand(ITreasureChestHandler treasureChestHandler) {
        this.commandService = new TreasureChestCommandService(treasureChestHandler);
    }

    @SubCommand(
            label = "delete",
            permission = "damascus.treasurechest.admin",
            parent = "treasurechest"
    )
    public void executeDelete(CommandSender sender, @Parameter(name = "id") String id) {
        // The service sends either the not-found message or the deleted message with the id filled
        // in.
        this.commandService.executeDelete(sender, id);
    }
}
