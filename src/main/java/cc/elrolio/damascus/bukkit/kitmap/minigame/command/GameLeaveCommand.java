/*
 * Declares the "leave" subcommand under "game", whose annotation names no permission. The service
 * asks the handler to remove the player and sends the not-in-game message only when leave returns
 * false.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameLeaveCommand {

    private final GameCommandService commandService;

    public GameLeaveCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "leave", parent = "game")
    public void executeLeave(
            Player player
    ) {
        commandService.executeLeave(player);
    }
}
