package cc.elrolio.damascus.api.simonsays;

import java.util.Set;

public interface SimonSaysChallenge {

    /**
     * Get the id of the challenge
     */
    String getId();

    /**
     * Get the instruction of the challenge
     */
    String getInstruction();

    /**
     * Determines if a challenge was performed with the given actions.
     *
     * @param actions of the player
     * @return if challenge was performed correctly
     */
    boolean isPerformed(Set<SimonSaysActionType> actions);

}
