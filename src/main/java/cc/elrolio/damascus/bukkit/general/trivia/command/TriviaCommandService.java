/*
 * Holds the shared logic behind both trivia commands: each method calls the handler and replies to
 * the sender with one of two configured messages, chosen by the boolean result.
 */
package cc.elrolio.damascus.bukkit.general.trivia.command;

import cc.elrolio.damascus.api.trivia.handler.ITriviaHandler;
import cc.elrolio.damascus.bukkit.config.TriviaConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class TriviaCommandService {

    private static final String ADMIN_PERMISSION = "damascus.trivia.admin";

    private final ITriviaHandler triviaHandler;

    public void execute(CommandSender sender) {
        // ask returns false when no configured line yields a usable question, and the sender then
        // gets the no-questions message.
        sender.sendMessage(CC.chat(triviaHandler.ask() ? TriviaConfig.ASKED_MESSAGE : TriviaConfig.NO_QUESTIONS_MESSAGE));
    }

    public void executeStop(CommandSender sender) {
        sender.sendMessage(CC.chat(triviaHandler.stop() ? TriviaConfig.STOPPED_MESSAGE : TriviaConfig.NO_ACTIVE_MESSAGE));
    }
}
