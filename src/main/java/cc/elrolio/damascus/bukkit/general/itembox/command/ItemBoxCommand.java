/*
 * Exposes the root itembox command, gated by the admin permission, and delegates it to its own
 * ItemBoxCommandService, built around the given item box handler.
 */
package cc.elrolio.damascus.bukkit.general.itembox.command;

import cc.elrolio.damascus.api.itembox.handler.IItemBoxesHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class ItemBoxCommand {

    private final ItemBoxCommandService commandService;

    public ItemBoxCommand(IItemBoxesHandler itemBoxesHandler) {
        this.commandService = new ItemBoxCommandService(itemBoxesHandler);
    }

    @Command(label = "itembox", permission = "damascus.itembox.admin")
    public void execute(CommandSender sender) {
        commandService.execute(sender);
    }

}
