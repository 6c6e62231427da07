/*
 * Exposes the give subcommand under the itembox parent, gated by the admin permission. It passes
 * the sender and the parsed player, type and amount unchanged to its own ItemBoxCommandService,
 * where all validation and messaging happen. Each command class builds a separate service
 * instance; they share only the handler passed in.
 */
package cc.elrolio.damascus.bukkit.general.itembox.command;

import cc.elrolio.damascus.api.itembox.handler.IItemBoxesHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class ItemBoxGiveCommand {

    private final ItemBoxCommandService commandService;

    public ItemBoxGiveCommand(IItemBoxesHandler itemBoxesHandler) {
        this.commandService = new ItemBoxCommandService(itemBoxesHandler);
    }

    @SubCommand(label = "give", permission = "damascus.itembox.admin", parent = "itembox")
    public void executeGive(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "type") String typeName,
                            @Parameter(name = "amount") int amount) {
        commandService.executeGive(sender, target, typeName, amount);
    }

}
