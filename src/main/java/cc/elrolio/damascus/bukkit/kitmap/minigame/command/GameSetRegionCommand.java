/*
 * Attaches the admin subcommand "setregion" under "game" to GameCommandService, giving it the
 * acting player plus the type and name strings. Its signature matches the bounds and finish
 * commands, and only the service method called differs.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameSetRegionCommand {

  private final GameCommandService commandService;

  public GameSetRegionCommand(
      IGameHandler gameHandler,
      IEventSelectionHandler eventSelectionHandler,
      Optional<IGemHandler> gemHandler
  ) {
    this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
  }

  @SubCommand(label = "setregion", permission = "damascus.game.admin", parent = "game")
  public void executeSetRegion(
      Player player,
      @Parameter(name = "type") String typeName,
      @Parameter(name = "name") String name
  ) {
    // Both arguments are forwarded as typed, so the case or spelling of the type name is not
    // normalised in this class.
    this.commandService.executeSetRegion(player, typeName, name);
  }
}
