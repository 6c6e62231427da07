/*
 * Delete subcommand under spawnergrounds, gated by the admin permission. Any command sender may
 * use it. It takes the area name, builds its own SpawnerGroundsCommandService from the two
 * handlers, and delegates to executeDelete, which reports whether the name was found.
 */
package cc.elrolio.damascus.bukkit.general.spawnergrounds.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.spawnergrounds.handler.ISpawnerGroundsHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class SpawnerGroundsDeleteCommand {

    private final SpawnerGroundsCommandService commandService;

    public SpawnerGroundsDeleteCommand(ISpawnerGroundsHandler spawnerGroundsHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new SpawnerGroundsCommandService(spawnerGroundsHandler, eventSelectionHandler);
    }

    @SubCommand(label = "delete", permission = "damascus.spawnergrounds.admin", parent = "spawnergrounds")
    public void executeDelete(CommandSender sender, @Parameter(name = "name") String name) {
        this.commandService.executeDelete(sender, name);
    }
}
