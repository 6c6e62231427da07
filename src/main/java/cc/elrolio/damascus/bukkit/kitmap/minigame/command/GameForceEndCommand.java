/*
 * Declares the admin-only "forceend" subcommand under "game" for any CommandSender. The service
 * asks the game handler to end the current game and, when that returns false, tells the sender
 * there is no game; success sends no message from here.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public final class GameForceEndCommand {

    private final GameCommandService commandService;

    public GameForceEndCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "forceend", permission = "damascus.game.admin", parent = "game")
    public void executeForceEnd(
            CommandSender sender
    ) {
        commandService.executeForceEnd(sender);
    }
}
