/*
 * Links the admin subcommand "setlobby" under "game" to GameCommandService. It takes no arguments
 * beyond the acting player, whom it hands over unchanged.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameSetLobbyCommand {

  private final GameCommandService commandService;

  public GameSetLobbyCommand(
      IGameHandler gameHandler,
      IEventSelectionHandler eventSelectionHandler,
      Optional<IGemHandler> gemHandler
  ) {
    // The Optional gem handler is passed through as received, so this class behaves the same
    // whether it is present or empty.
    this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
  }

  @SubCommand(label = "setlobby", permission = "damascus.game.admin", parent = "game")
  public void executeSetLobby(Player player) {
    this.commandService.executeSetLobby(player);
  }
}
