/*
 * Exposes the stuck command and forwards every invocation, with the executing player, to one
 * TeamStuckCommandService that the constructor builds and holds for the object's lifetime.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.stuck.IStuckHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class StuckCommand {

  //A cached stuck command service.
  private final TeamStuckCommandService commandService;


  /**
   * The plugin, claim-team service, timer handler and stuck handler are passed straight into the
   * service; this class keeps no other state.
   */
  public StuckCommand(final DamascusPlugin plugin, final IClaimTeamService claimTeamService,
                      final ITimerHandler timerHandler, final IStuckHandler stuckHandler) {
    this.commandService = new TeamStuckCommandService(plugin, claimTeamService, timerHandler,
        stuckHandler);
  }

  @Command(label = "stuck")
  public void executeStuck(Player executor) {
    commandService.executeStuck(executor);
  }
}
