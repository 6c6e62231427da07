/*
 * Registers the "regencentralchest" subcommand under "treasure" for any command sender. It asks
 * the handler to regenerate the central chest and reports whether one was set.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class TreasureCoveRegenCentralChestCommand {

    private final TreasureCoveCommandService commandService;

    public TreasureCoveRegenCentralChestCommand(ITreasureCoveHandler treasureCoveHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new TreasureCoveCommandService(treasureCoveHandler, eventSelectionHandler);
    }

    @SubCommand(
            label = "regencentralchest",
            permission = "damascus.treasure.admin",
            parent = "treasure"
    )
    public void executeRegenCentralChest(CommandSender sender) {
        // Passes the call on unchanged; the success or failure message is chosen by the service
        // from the handler's boolean result.
        commandService.executeRegenCentralChest(sender);
    }
}
