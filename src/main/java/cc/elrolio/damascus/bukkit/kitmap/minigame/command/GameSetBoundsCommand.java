/*
 * Wires the admin subcommand "setbounds", a child of "game" gated by the "damascus.game.admin"
 * permission, to GameCommandService. It passes on the acting player with the raw type and name
 * strings. The class keeps no state besides the service it builds once.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameSetBoundsCommand {

  private final GameCommandService commandService;

  public GameSetBoundsCommand(
      IGameHandler gameHandler,
      IEventSelectionHandler eventSelectionHandler,
      Optional<IGemHandler> gemHandler
  ) {
    // The service is created per command class, yet it gets the same handler objects as its
    // siblings, and the gem handler may be empty.
    this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
  }

  @SubCommand(label = "setbounds", permission = "damascus.game.admin", parent = "game")
  public void executeSetBounds(
      Player player,
      @Parameter(name = "type") String typeName,
      @Parameter(name = "name") String name
  ) {
    this.commandService.executeSetBounds(player, typeName, name);
  }
}
