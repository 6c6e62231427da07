/*
 * Declares the "join" subcommand under "game"; unlike the admin subcommands, its annotation names
 * no permission. The service calls the handler's join and maps no game, not joinable, already
 * joined, full and too few gems to messages, staying silent for any other result.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameJoinCommand {

    private final GameCommandService commandService;

    public GameJoinCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "join", parent = "game")
    public void executeJoin(
            Player player
    ) {
        commandService.executeJoin(player);
    }
}
