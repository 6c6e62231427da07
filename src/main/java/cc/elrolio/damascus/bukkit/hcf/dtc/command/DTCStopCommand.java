/*
 * Registers "stop" under the "dtc" parent for holders of damascus.dtc.admin. It takes no arguments
 * and passes the sender to DTCCommandService.executeStop, which answers only when nothing is
 * active.
 */
package cc.elrolio.damascus.bukkit.hcf.dtc.command;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class DTCStopCommand {

    private final DTCCommandService commandService;

    public DTCStopCommand(
            final IDTCHandler dtcHandler,
            final ITeamHandler teamHandler
    ) {
        // A fresh service is built from the two handlers. Only dtcHandler is used on the stop
        // path.
        this.commandService = new DTCCommandService(
                dtcHandler,
                teamHandler
        );
    }

    @SubCommand(
            label = "stop",
            permission = "damascus.dtc.admin",
            parent = "dtc"
    )
    public void executeStop(final CommandSender sender) {
        commandService.executeStop(sender);
    }
}
