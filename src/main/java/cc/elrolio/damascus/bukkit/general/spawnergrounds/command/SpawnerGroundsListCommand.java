/*
 * List subcommand under spawnergrounds, gated by the admin permission. It takes no arguments and
 * builds its own SpawnerGroundsCommandService from the two handlers. It then delegates to
 * executeList, which sends a header and one line per defined area.
 */
package cc.elrolio.damascus.bukkit.general.spawnergrounds.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.spawnergrounds.handler.ISpawnerGroundsHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class SpawnerGroundsListCommand {

    private final SpawnerGroundsCommandService commandService;

    public SpawnerGroundsListCommand(ISpawnerGroundsHandler spawnerGroundsHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new SpawnerGroundsCommandService(spawnerGroundsHandler, eventSelectionHandler);
    }

    @SubCommand(label = "list", permission = "damascus.spawnergrounds.admin", parent = "spawnergrounds")
    public void executeList(CommandSender sender) {
        this.commandService.executeList(sender);
    }
}
