/*
 * Declares the admin-only "host" subcommand under "game" for players. On each call the service
 * opens a new GameHostMenu built on the game handler for that player, the same action the bare
 * "game" command performs.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameHostCommand {

    private final GameCommandService commandService;

    public GameHostCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "host", permission = "damascus.game.admin", parent = "game")
    public void executeHost(
            Player player
    ) {
        commandService.executeHost(player);
    }
}
