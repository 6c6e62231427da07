/*
 * Exposes the trivia command to senders holding the admin permission; running it asks a new
 * question through a service built around the trivia handler passed in.
 */
package cc.elrolio.damascus.bukkit.general.trivia.command;

import cc.elrolio.damascus.api.trivia.handler.ITriviaHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class TriviaCommand {

    private final TriviaCommandService commandService;

    public TriviaCommand(ITriviaHandler triviaHandler) {
        this.commandService = new TriviaCommandService(triviaHandler);
    }

    @Command(label = "trivia", permission = "damascus.trivia.admin")
    public void execute(CommandSender sender) {
        commandService.execute(sender);
    }
}
