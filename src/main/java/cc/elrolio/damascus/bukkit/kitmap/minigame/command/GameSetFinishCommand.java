/*
 * Binds the admin subcommand "setfinish" under "game" to GameCommandService, forwarding the acting
 * player with the type and name arguments exactly as typed. Apart from the service built in the
 * constructor, the class keeps no state.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameSetFinishCommand {

  private final GameCommandService commandService;

  public GameSetFinishCommand(
      IGameHandler gameHandler,
      IEventSelectionHandler eventSelectionHandler,
      Optional<IGemHandler> gemHandler
  ) {
    this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
  }

  @SubCommand(label = "setfinish", permission = "damascus.game.admin", parent = "game")
  public void executeSetFinish(
      Player player,
      @Parameter(name = "type") String typeName,
      @Parameter(name = "name") String name
  ) {
    // Neither string is parsed or checked here, so an unknown type name is passed on to the
    // service as it is.
    this.commandService.executeSetFinish(player, typeName, name);
  }
}
