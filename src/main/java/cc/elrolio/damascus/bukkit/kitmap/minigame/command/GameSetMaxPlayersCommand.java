/*
 * Connects the admin subcommand "setmaxplayers" under "game" to GameCommandService, forwarding the
 * sender and the count. Like the gem requirement command, it accepts any CommandSender, not only a
 * player.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public final class GameSetMaxPlayersCommand {

  private final GameCommandService commandService;

  public GameSetMaxPlayersCommand(
      IGameHandler gameHandler,
      IEventSelectionHandler eventSelectionHandler,
      Optional<IGemHandler> gemHandler
  ) {
    // Built once per instance, so repeated invocations reuse one service object.
    this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
  }

  @SubCommand(label = "setmaxplayers", permission = "damascus.game.admin", parent = "game")
  public void executeSetMaxPlayers(CommandSender sender, @Parameter(name = "count") int count) {
    // The count is not bounded here, and a value of zero or below is passed on unchanged.
    this.commandService.executeSetMaxPlayers(sender, count);
  }
}
