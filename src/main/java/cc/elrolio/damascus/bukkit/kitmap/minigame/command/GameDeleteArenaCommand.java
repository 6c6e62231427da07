/*
 * Declares the admin-only "deletearena" subcommand under "game" and forwards the type and name. In
 * the service an unknown type and a failed deleteArena both produce the same arena-not-found
 * message, and deleteArena is not called when the type fails to parse. Success echoes the name as
 * typed.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public final class GameDeleteArenaCommand {

    private final GameCommandService commandService;

    public GameDeleteArenaCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "deletearena", permission = "damascus.game.admin", parent = "game")
    public void executeDeleteArena(
            CommandSender sender,
            @Parameter(name = "type") String type,
            @Parameter(name = "name") String arena
    ) {
        commandService.executeDeleteArena(sender, type, arena);
    }
}
