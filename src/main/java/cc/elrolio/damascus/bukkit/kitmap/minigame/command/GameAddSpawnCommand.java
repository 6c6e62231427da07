/*
 * Declares the admin-only "addspawn" subcommand under "game" and forwards the player, arena type
 * and arena name to GameCommandService. The service finds that arena, appends a copy of the
 * player's current location to its spawn list, saves it and confirms.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameAddSpawnCommand {

    private final GameCommandService commandService;

    public GameAddSpawnCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        // Each command class builds its own service; the service keeps only these handlers, so
        // arena data is shared through them and not through the service.
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "addspawn", permission = "damascus.game.admin", parent = "game")
    public void executeAddSpawn(
            Player player,
            @Parameter(name = "type") String type,
            @Parameter(name = "name") String arena
    ) {
        commandService.executeAddSpawn(player, type, arena);
    }
}
