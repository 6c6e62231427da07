/*
 * Declares the admin-only "clearspawns" subcommand under "game", taking an arena type and name and
 * needing a Player sender. The service looks the arena up, empties its whole spawn list, saves it
 * and confirms. An unknown type or name only yields the arena-not-found message, and nothing is
 * changed.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameClearSpawnsCommand {

    private final GameCommandService commandService;

    public GameClearSpawnsCommand(
            IGameHandler gameHandler,
            IEventSelectionHandler eventSelectionHandler,
            Optional<IGemHandler> gemHandler
    ) {
        this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
    }

    @SubCommand(label = "clearspawns", permission = "damascus.game.admin", parent = "game")
    public void executeClearSpawns(
            Player player,
            @Parameter(name = "type") String type,
            @Parameter(name = "name") String arena
    ) {
        commandService.executeClearSpawns(player, type, arena);
    }
}
