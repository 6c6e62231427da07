/*
 * Registers "create" under the "dtc" parent for holders of damascus.dtc.admin and passes the
 * player and the name argument to DTCCommandService.executeCreate. Only players can run it,
 * because the new DTC is placed at the block the player targets.
 */
package cc.elrolio.damascus.bukkit.hcf.dtc.command;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class DTCCreateCommand {

    private final DTCCommandService commandService;

    public DTCCreateCommand(
            final IDTCHandler dtcHandler,
            final ITeamHandler teamHandler
    ) {
        // A fresh service is built from the two handlers. Only dtcHandler is used on the create
        // path.
        this.commandService = new DTCCommandService(
                dtcHandler,
                teamHandler
        );
    }

    @SubCommand(
            label = "create",
            permission = "damascus.dtc.admin",
            parent = "dtc"
    )
    public void executeCreate(final Player player, @Parameter(name = "name") final String name) {
        commandService.executeCreate(player, name);
    }
}
