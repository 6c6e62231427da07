/*
 * Registers the "minikoth" subcommand under "kingofthehill" for holders of damascus.koth.admin. It
 * forwards the calling player to a MiniKothCommandService, which either opens the mini-KOTH menu
 * or reports that none exist.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class MiniKothCommand {

  private final MiniKothCommandService commandService;

  public MiniKothCommand(
          IMiniKothHandler miniKothHandler,
          IKothEventHandler kothEventHandler,
          IEventSelectionHandler eventSelectionHandler,
          ITeamHandler teamHandler) {

    // Each command class builds its own service. The service keeps only handler references, so all
    // state the commands share lives in those handlers.
    this.commandService = new MiniKothCommandService(
            miniKothHandler,
            kothEventHandler,
            eventSelectionHandler,
            teamHandler);
  }

  @SubCommand(label = "minikoth", permission = "damascus.koth.admin",
          parent = "kingofthehill")
  public void executeMiniKoth(Player player) {
    this.commandService.executeMiniKoth(player);
  }
}
