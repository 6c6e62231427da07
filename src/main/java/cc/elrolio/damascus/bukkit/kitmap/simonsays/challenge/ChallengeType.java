/*
 * Defines the Simon Says challenges, each tied to one player action type. A challenge passes when
 * the player did that action, or, for an inverted challenge, when they did not. Its id is the
 * constant name, and its instruction text is looked up in SimonSaysConfig by that name.
 */
package cc.elrolio.damascus.bukkit.kitmap.simonsays.challenge;

import cc.elrolio.damascus.api.simonsays.SimonSaysActionType;
import cc.elrolio.damascus.api.simonsays.SimonSaysChallenge;
import cc.elrolio.damascus.bukkit.config.SimonSaysConfig;

import java.util.Set;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum ChallengeType implements SimonSaysChallenge {

    JUMP(SimonSaysActionType.JUMP, false),
    CROUCH(SimonSaysActionType.SNEAK, false),
    STAND_STILL(SimonSaysActionType.MOVE, true),
    LOOK_UP(SimonSaysActionType.LOOK_UP, false),
    LOOK_DOWN(SimonSaysActionType.LOOK_DOWN, false),
    SPRINT(SimonSaysActionType.SPRINT, false),
    SWING_ARM(SimonSaysActionType.SWING, false);

    private final SimonSaysActionType action;
    private final boolean inverted;

    @Override
    public String getId() {
        return this.name();
    }

    @Override
    public String getInstruction() {
        return SimonSaysConfig.getInstruction(this.name());
    }

    @Override
    public boolean isPerformed(Set<SimonSaysActionType> actions) {
        // This is an XOR check, so JUMP passes only if JUMP was recorded, while the inverted
        // STAND_STILL passes only if MOVE is absent from the set.
        return inverted != actions.contains(action);
    }
}
