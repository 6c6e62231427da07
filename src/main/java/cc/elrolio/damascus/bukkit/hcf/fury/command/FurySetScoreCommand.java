/*
 * Exposes the "fury setscore <team> <score>" subcommand to admins and hands it to its own
 * FuryCommandService, which checks that fury is active, the team exists and the score is valid.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.command;

import cc.elrolio.damascus.api.fury.handler.IFuryHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class FurySetScoreCommand {

    private final FuryCommandService commandService;

    public FurySetScoreCommand(final IFuryHandler furyHandler,
                               final ITeamHandler teamHandler) {
        this.commandService = new FuryCommandService(furyHandler, teamHandler);
    }

    /**
     * The score arrives as a boxed Integer; the service rejects null and negative values before
     * setting it.
     */
    @SubCommand(label = "setscore", permission = "damascus.fury.admin", parent = "fury")
    public void executeSetScore(final CommandSender sender,
                                @Parameter(name = "team") final String teamName,
                                @Parameter(name = "score") final Integer score) {
        this.commandService.executeSetScore(sender, teamName, score);
    }
}
