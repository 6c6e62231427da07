/*
 * Declares the admin-only "createarena" subcommand under "game" and forwards the arena type and
 * name. The service rejects a type that matches no GameType constant, listing the valid names. It
 * treats an empty result from the handler's createArena as an arena that already exists, and
 * otherwise reports the new map with its type's display name.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public final class GameCreateArenaCommand {

    private final GameCommandService commandService;

    public GameCreateArenaCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "createarena", permission = "damascus.game.admin", parent = "game")
    public void executeCreateArena(
            CommandSender sender,
            @Parameter(name = "type") String type,
            @Parameter(name = "name") String arena
    ) {
        commandService.executeCreateArena(sender, type, arena);
    }
}
