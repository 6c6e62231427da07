/*
 * Subcommand "list" under "treasurechest", requiring the admin permission. It prints a header and
 * then one line per chest.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.command;

import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class TreasureChestListCommand {

    private final TreasureChestCommandService commandService;

    public TreasureChestListCommand(ITreasureChestHandler treasureChestHandler) {
        this.commandService = new TreasureChestCommandService(treasureChestHandler);
    }

    @SubCommand(
            label = "list",
            permission = "damascus.treasurechest.admin",
            parent = "treasurechest"
    )
    public void executeList(CommandSender sender) {
        // The output is the same as running the bare treasurechest command, since both go to
        // executeList.
        this.commandService.executeList(sender);
    }
}
