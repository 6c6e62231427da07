/*
 * Create subcommand under spawnergrounds, gated by the admin permission. It takes a name and
 * requires a Player sender, since the selection is looked up by the player's UUID. It builds its
 * own SpawnerGroundsCommandService from the two handlers and delegates to executeCreate.
 */
package cc.elrolio.damascus.bukkit.general.spawnergrounds.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.spawnergrounds.handler.ISpawnerGroundsHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class SpawnerGroundsCreateCommand {

    private final SpawnerGroundsCommandService commandService;

    public SpawnerGroundsCreateCommand(ISpawnerGroundsHandler spawnerGroundsHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new SpawnerGroundsCommandService(spawnerGroundsHandler, eventSelectionHandler);
    }

    @SubCommand(label = "create", permission = "damascus.spawnergrounds.admin", parent = "spawnergrounds")
    public void executeCreate(Player player, @Parameter(name = "name") String name) {
        this.commandService.executeCreate(player, name);
    }
}
