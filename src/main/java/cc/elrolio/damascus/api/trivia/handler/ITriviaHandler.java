package cc.elrolio.damascus.api.trivia.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import org.bukkit.entity.Player;

/**
 * Handler for trivia questions; at most one question is tracked as active through isActive.
 */
public interface ITriviaHandler extends IBoundModule, ILoadable, IUnloadable
{
    /**
     * Sends a question to the server.
     *
     * @return if the question was asked
     */
    boolean ask();

    /**
     * Returns whether a question is asked or not
     *
     * @return if a question is asked
     */
    boolean isActive();

    /**
     * Checks to see if a player's answer is correct
     *
     * @return if the answer was correct
     */
    boolean checkAnswer(Player player, String answer);

    /**
     * Stops the trivia question
     *
     * @return if the trivia was stopped
     */
    boolean stop();
}
