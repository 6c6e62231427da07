/*
 * Exposes the "fury start" subcommand to admins and hands it to its own FuryCommandService, which
 * refuses to start when fury is already active.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.command;

import cc.elrolio.damascus.api.fury.handler.IFuryHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class FuryStartCommand {

    private final FuryCommandService commandService;

    public FuryStartCommand(final IFuryHandler furyHandler,
                            final ITeamHandler teamHandler) {
        this.commandService = new FuryCommandService(furyHandler, teamHandler);
    }

    @SubCommand(label = "start", permission = "damascus.fury.admin", parent = "fury")
    public void executeStart(final CommandSender sender) {
        this.commandService.executeStart(sender);
    }
}
