/*
 * Exposes the "fury stop" subcommand to admins and hands it to its own FuryCommandService, which
 * reports when fury was not active.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.command;

import cc.elrolio.damascus.api.fury.handler.IFuryHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class FuryStopCommand {

    private final FuryCommandService commandService;

    public FuryStopCommand(final IFuryHandler furyHandler,
                           final ITeamHandler teamHandler) {
        this.commandService = new FuryCommandService(furyHandler, teamHandler);
    }

    @SubCommand(label = "stop", permission = "damascus.fury.admin", parent = "fury")
    public void executeStop(final CommandSender sender) {
        this.commandService.executeStop(sender);
    }
}
