/*
 * Root "treasurechest" command, with alias "tc", that needs the admin permission. Run with no
 * subcommand, it sends the chest list through its own TreasureChestCommandService.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.command;

import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class TreasureChestCommand {

    private final TreasureChestCommandService commandService;

    public TreasureChestCommand(ITreasureChestHandler treasureChestHandler) {
        this.commandService = new TreasureChestCommandService(treasureChestHandler);
    }

    @Command(
            label = "treasurechest",
            aliases = "tc",
            permission = "damascus.treasurechest.admin"
    )
    public void execute(CommandSender sender) {
        // The bare command delegates to execute, which only calls executeList.
        this.commandService.execute(sender);
    }
}
