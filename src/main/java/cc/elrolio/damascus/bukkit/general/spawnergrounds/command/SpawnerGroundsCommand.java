/*
 * Root spawnergrounds command, gated by the admin permission. It builds its own
 * SpawnerGroundsCommandService from the two handlers and forwards the sender to it. With no
 * subcommand, this ends in the list of defined areas.
 */
package cc.elrolio.damascus.bukkit.general.spawnergrounds.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.spawnergrounds.handler.ISpawnerGroundsHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class SpawnerGroundsCommand {

    private final SpawnerGroundsCommandService commandService;

    public SpawnerGroundsCommand(ISpawnerGroundsHandler spawnerGroundsHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new SpawnerGroundsCommandService(spawnerGroundsHandler, eventSelectionHandler);
    }

    @Command(label = "spawnergrounds", permission = "damascus.spawnergrounds.admin")
    public void execute(CommandSender sender) {
        this.commandService.execute(sender);
    }
}
