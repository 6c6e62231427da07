/*
 * Routes the admin subcommand "setgemrequirement" under "game" to GameCommandService, forwarding
 * the sender and a whole-number amount. The method takes a CommandSender rather than a Player, so
 * its signature does not tie it to an in-game caller.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public final class GameSetGemRequirementCommand {

  private final GameCommandService commandService;

  public GameSetGemRequirementCommand(
      IGameHandler gameHandler,
      IEventSelectionHandler eventSelectionHandler,
      Optional<IGemHandler> gemHandler
  ) {
    this.commandService = new GameCommandService(gameHandler, eventSelectionHandler, gemHandler);
  }

  @SubCommand(label = "setgemrequirement", permission = "damascus.game.admin", parent = "game")
  public void executeSetGemRequirement(CommandSender sender, @Parameter(name = "amount") int amount) {
    // The int is forwarded without any range test, so zero or negative amounts reach the service
    // as given.
    this.commandService.executeSetGemRequirement(sender, amount);
  }
}
