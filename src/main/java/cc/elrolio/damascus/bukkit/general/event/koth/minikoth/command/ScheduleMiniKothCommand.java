/*
 * Registers the "scheduleminikoth" subcommand under "kingofthehill" for holders of
 * damascus.koth.admin. It takes a name and an interval in minutes and forwards both to
 * MiniKothCommandService. The service checks that the name is a registered mini-KOTH and that the
 * interval is not negative before storing it.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class ScheduleMiniKothCommand {

  private final MiniKothCommandService commandService;

  public ScheduleMiniKothCommand(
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

  @SubCommand(label = "scheduleminikoth", permission = "damascus.koth.admin",
          parent = "kingofthehill")
  public void executeScheduleMiniKoth(CommandSender sender,
                                      @Parameter(name = "name") String name,
                                      @Parameter(name = "interval_minutes") Integer minutes) {
    this.commandService.executeScheduleMiniKoth(sender, name, minutes);
  }
}
