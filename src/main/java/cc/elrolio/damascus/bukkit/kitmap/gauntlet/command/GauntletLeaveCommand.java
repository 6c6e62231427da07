/*
 * Binds the leave subcommand, which has no permission, to a player sender.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;

import org.bukkit.entity.Player;

public final class GauntletLeaveCommand {

    private final GauntletCommandService commandService;

    public GauntletLeaveCommand(final GauntletHandler gauntletHandler) {
        this.commandService = new GauntletCommandService(gauntletHandler);
    }

    @SubCommand(label = "leave", parent = "gauntlet")
    public void executeLeave(final Player player) {
        // The service replies only when leave returns false, using the not-participant message. A
        // successful leave sends nothing from the service.
        this.commandService.executeLeave(player);
    }

}
