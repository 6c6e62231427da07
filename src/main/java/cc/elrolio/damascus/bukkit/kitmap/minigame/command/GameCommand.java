/*
 * Declares the base "game" command, admin-only, which opens the hosting menu when a player runs it
 * with no subcommand; the subcommand classes in this package name "game" as their parent.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameCommand {

    private final GameCommandService commandService;

    public GameCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @Command(label = "game", permission = "damascus.game.admin")
    public void execute(
            Player player
    ) {
        // execute only delegates to executeHost, so this command and the "host" subcommand do the
        // same thing.
        commandService.execute(player);
    }
}
