/*
 * Registers stop as a subcommand under trivia with the same permission; it ends the open question
 * through its own service instance and tells the sender whether one was active.
 */
package cc.elrolio.damascus.bukkit.general.trivia.command;

import cc.elrolio.damascus.api.trivia.handler.ITriviaHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class TriviaStopCommand {

    private final TriviaCommandService commandService;

    public TriviaStopCommand(ITriviaHandler triviaHandler) {
        this.commandService = new TriviaCommandService(triviaHandler);
    }

    @SubCommand(label = "stop", permission = "damascus.trivia.admin", parent = "trivia")
    public void executeStop(CommandSender sender) {
        commandService.executeStop(sender);
    }
}
