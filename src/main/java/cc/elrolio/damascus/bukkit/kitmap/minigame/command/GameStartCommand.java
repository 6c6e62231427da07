/*
 * Binds the admin subcommand "start" under "game" to GameCommandService. The sender is the only
 * input and is handed over unchanged.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public final class GameStartCommand {

  private final GameCommandService commandService;

  public GameStartCommand(
      IGameHandler gameHandler,
      IEventSelectionHandler eventSelectionHandler,
      Optional<IGemHandler> gemHandler
  ) {
    // The service is constructed once here and reused by every call to executeStart.
    this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
  }

  @SubCommand(label = "start", permission = "damascus.game.admin", parent = "game")
  public void executeStart(CommandSender sender) {
    // Any CommandSender is accepted, so the signature does not limit starting a game to players.
    this.commandService.executeStart(sender);
  }
}
