/*
 * Root "fury" command; run without a subcommand, it shows the fury status through
 * FuryCommandService.execute.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.command;

import cc.elrolio.damascus.api.fury.handler.IFuryHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class FuryCommand {

    private final FuryCommandService commandService;

    public FuryCommand(final IFuryHandler furyHandler,
                       final ITeamHandler teamHandler) {
        this.commandService = new FuryCommandService(furyHandler, teamHandler);
    }

    /**
     * Needs the same admin permission as the subcommands, so even the status display is limited to
     * admins.
     */
    @Command(label = "fury", permission = "damascus.fury.admin")
    public void execute(final CommandSender sender) {
        this.commandService.execute(sender);
    }
}
