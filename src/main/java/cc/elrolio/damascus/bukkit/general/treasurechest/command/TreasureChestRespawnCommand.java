/*
 * Subcommand "respawn" under "treasurechest", requiring the admin permission. It asks the handler
 * to respawn the chest with the given id, from any sender.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.command;

import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class TreasureChestRespawnCommand {

    private final TreasureChestCommandService commandService;

    public TreasureChestRespawnCommand(ITreasureChestHandler treasureChestHandler) {
        this.commandService = new TreasureChestCommandService(treasureChestHandler);
    }

    @SubCommand(
            label = "respawn",
            permission = "damascus.treasurechest.admin",
            parent = "treasurechest"
    )
    public void executeRespawn(CommandSender sender, @Parameter(name = "id") String id) {
        // The service looks up the id first and sends the not-found message without respawning
        // when no chest matches.
        this.commandService.executeRespawn(sender, id);
    }
}
