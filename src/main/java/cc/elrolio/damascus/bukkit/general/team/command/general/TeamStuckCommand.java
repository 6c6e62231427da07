/*
 * Registers the "team stuck" subcommand and hands each call to a TeamStuckCommandService. That
 * service is built once in the constructor from the plugin, the claim service, the timer handler
 * and the stuck handler.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.stuck.IStuckHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class TeamStuckCommand {

    /**
     * Holds all the command logic; this class only binds it to the subcommand label.
     */
    private final TeamStuckCommandService commandService;

    public TeamStuckCommand(DamascusPlugin instance, IClaimTeamService claimTeamService, ITimerHandler timerHandler, IStuckHandler stuckHandler) {
        this.commandService = new TeamStuckCommandService(instance, claimTeamService, timerHandler, stuckHandler);
    }

    @SubCommand(label = "stuck", parent = "team")
    public void executeStuck(Player player) {
        commandService.executeStuck(player);
    }

}
