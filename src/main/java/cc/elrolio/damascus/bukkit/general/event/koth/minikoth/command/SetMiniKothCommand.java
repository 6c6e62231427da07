/*
 * Registers the "setminikoth" subcommand under "kingofthehill" for holders of damascus.koth.admin.
 * It turns the calling player's current zone selection into a mini-KOTH with the given name
 * through MiniKothCommandService.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class SetMiniKothCommand {

  private final MiniKothCommandService commandService;

  public SetMiniKothCommand(
          IMiniKothHandler miniKothHandler,
          IKothEventHandler kothEventHandler,
          IEventSelectionHandler eventSelectionHandler,
          ITeamHandler teamHandler) {

    this.commandService = new MiniKothCommandService(
            miniKothHandler,
            kothEventHandler,
            eventSelectionHandler,
            teamHandler);
  }

  @SubCommand(label = "setminikoth", permission = "damascus.koth.admin",
          parent = "kingofthehill")
  public void executeSetMiniKoth(Player player,
                                 @Parameter(name = "name") String name) {
    this.commandService.executeSetMiniKoth(player, name);
  }
}
