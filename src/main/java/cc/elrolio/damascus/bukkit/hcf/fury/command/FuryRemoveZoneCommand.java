/*
 * Exposes the "fury removezone <name>" subcommand to senders with the damascus.fury.admin
 * permission and hands the work to its own FuryCommandService.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.command;

import cc.elrolio.damascus.api.fury.handler.IFuryHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class FuryRemoveZoneCommand {

    private final FuryCommandService commandService;

    public FuryRemoveZoneCommand(final IFuryHandler furyHandler,
                                 final ITeamHandler teamHandler) {
        this.commandService = new FuryCommandService(furyHandler, teamHandler);
    }

    /**
     * Takes any CommandSender, so the console can remove zones; addzone, by contrast, needs a
     * Player for the location.
     */
    @SubCommand(label = "removezone", permission = "damascus.fury.admin", parent = "fury")
    public void executeRemoveZone(final CommandSender sender,
                                  @Parameter(name = "name") final String name) {
        this.commandService.executeRemoveZone(sender, name);
    }
}
