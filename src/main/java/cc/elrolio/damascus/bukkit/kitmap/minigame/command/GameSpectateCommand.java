/*
 * Exposes "spectate" under "game" and passes the acting player and a target player to
 * GameCommandService. Unlike the other subcommands here, its annotation sets no permission.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.entity.Player;

public final class GameSpectateCommand {

  private final GameCommandService commandService;

  public GameSpectateCommand(
      IGameHandler gameHandler,
      IEventSelectionHandler eventSelectionHandler,
      Optional<IGemHandler> gemHandler
  ) {
    this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
  }

  @SubCommand(label = "spectate", parent = "game")
  public void executeSpectate(Player player, @Parameter(name = "player") Player target) {
    // The parameter is declared as a Player, so the target arrives as a Player object rather than
    // a name. Nothing here stops the target being the caller.
    this.commandService.executeSpectate(player, target);
  }
}
