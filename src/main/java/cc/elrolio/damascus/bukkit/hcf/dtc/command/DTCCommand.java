/*
 * Registers the base "dtc" command for players with damascus.dtc.admin and passes the player to
 * DTCCommandService.execute, which opens the DTC menu.
 */
package cc.elrolio.damascus.bukkit.hcf.dtc.command;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class DTCCommand {

    private final DTCCommandService commandService;

    public DTCCommand(
            final IDTCHandler dtcHandler,
            final ITeamHandler teamHandler
    ) {
        // Each dtc command class builds its own service from the same two handlers. The service
        // keeps no other state, so the separate instances behave alike.
        this.commandService = new DTCCommandService(
                dtcHandler,
                teamHandler
        );
    }

    @Command(label = "dtc", permission = "damascus.dtc.admin")
    public void execute(final Player player) {
        commandService.execute(player);
    }
}
