/*
 * Declares the admin-only "arenas" subcommand under "game" for any CommandSender. The service
 * prints a header, then one line per arena the game handler returns, showing its type, name, spawn
 * count and whether it is playable.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public final class GameArenasCommand {

    private final GameCommandService commandService;

    public GameArenasCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "arenas", permission = "damascus.game.admin", parent = "game")
    public void executeArenas(
            CommandSender sender
    ) {
        // No arguments are taken, so every arena the handler returns is listed rather than one
        // type.
        commandService.executeArenas(sender);
    }
}
