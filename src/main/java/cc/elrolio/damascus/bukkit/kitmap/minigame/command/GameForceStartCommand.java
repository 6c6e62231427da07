/*
 * Declares the admin-only "forcestart" subcommand under "game". The service calls the handler's
 * forceStart and passes the result to the same reporter as a normal start, which messages only for
 * no game, already started or too few players and stays silent for any other result.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public final class GameForceStartCommand {

    private final GameCommandService commandService;

    public GameForceStartCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "forcestart", permission = "damascus.game.admin", parent = "game")
    public void executeForceStart(
            CommandSender sender
    ) {
        commandService.executeForceStart(sender);
    }
}
