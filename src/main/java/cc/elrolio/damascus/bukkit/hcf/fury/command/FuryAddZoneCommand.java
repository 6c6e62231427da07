/*
 * Exposes the "fury addzone <name>" subcommand to senders with the damascus.fury.admin permission
 * and hands the work to its own FuryCommandService.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.command;

import cc.elrolio.damascus.api.fury.handler.IFuryHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class FuryAddZoneCommand {

    /**
     * Built in the constructor from the two handlers passed in; the class holds no other state.
     */
    private final FuryCommandService commandService;

    public FuryAddZoneCommand(final IFuryHandler furyHandler,
                              final ITeamHandler teamHandler) {
        this.commandService = new FuryCommandService(furyHandler, teamHandler);
    }

    /**
     * The sender must be a Player, because the service places the new zone at the player's current
     * location.
     */
    @SubCommand(label = "addzone", permission = "damascus.fury.admin", parent = "fury")
    public void executeAddZone(final Player player,
                               @Parameter(name = "name") final String name) {
        this.commandService.executeAddZone(player, name);
    }
}
