/*
 * Registers "delete" under the "dtc" parent for holders of damascus.dtc.admin and passes the
 * sender and the name argument to DTCCommandService.executeDelete. It takes any CommandSender
 * rather than a Player, so it is not limited to players.
 */
package cc.elrolio.damascus.bukkit.hcf.dtc.command;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class DTCDeleteCommand {

    private final DTCCommandService commandService;

    public DTCDeleteCommand(
            final IDTCHandler dtcHandler,
            final ITeamHandler teamHandler
    ) {
        // A fresh service is built from the two handlers. Only dtcHandler is used on the delete
        // path.
        this.commandService = new DTCCommandService(
                dtcHandler,
                teamHandler
        );
    }

    @SubCommand(
            label = "delete",
            permission = "damascus.dtc.admin",
            parent = "dtc"
    )
    public void executeDelete(final CommandSender sender, @Parameter(name = "name") final String name) {
        commandService.executeDelete(sender, name);
    }
}
