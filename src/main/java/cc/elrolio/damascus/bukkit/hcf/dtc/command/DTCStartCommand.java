/*
 * Registers "start" under the "dtc" parent for holders of damascus.dtc.admin and forwards three
 * arguments to DTCCommandService.executeStart: the DTC name and two team names, in the order the
 * @Parameter annotations list them. It takes any CommandSender, so it is not limited to players.
 * Both team names must exist in the team cache before the DTC handler is called.
 */
package cc.elrolio.damascus.bukkit.hcf.dtc.command;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class DTCStartCommand {

    private final DTCCommandService commandService;

    public DTCStartCommand(
            final IDTCHandler dtcHandler,
            final ITeamHandler teamHandler
    ) {
        // The team handler is needed on this path, because executeStart resolves both team names
        // through its cache.
        this.commandService = new DTCCommandService(
                dtcHandler,
                teamHandler
        );
    }

    @SubCommand(
            label = "start",
            permission = "damascus.dtc.admin",
            parent = "dtc"
    )
    public void executeStart(
            final CommandSender sender,
            @Parameter(name = "name")
            final String name,
            @Parameter(name = "attacker_team")
            final String attackerTeamName,
            @Parameter(name = "defender_team")
            final String defenderTeamName
    ) {
        commandService.executeStart(sender, name, attackerTeamName, defenderTeamName);
    }
}
