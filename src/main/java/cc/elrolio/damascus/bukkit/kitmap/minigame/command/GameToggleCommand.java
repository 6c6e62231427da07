/*
 * Routes the admin subcommand "toggle" under "game" to GameCommandService with the sender and a
 * single type name string. The class holds only that service.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public final class GameToggleCommand {

  private final GameCommandService commandService;

  public GameToggleCommand(
      IGameHandler gameHandler,
      IEventSelectionHandler eventSelectionHandler,
      Optional<IGemHandler> gemHandler
  ) {
    // The handler references are held only through the service, and no field of this class keeps
    // them directly.
    this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
  }

  @SubCommand(label = "toggle", permission = "damascus.game.admin", parent = "game")
  public void executeToggle(CommandSender sender, @Parameter(name = "type") String typeName) {
    // The type name is passed as raw text, and it is not matched against a game type in this
    // class.
    this.commandService.executeToggle(sender, typeName);
  }
}
