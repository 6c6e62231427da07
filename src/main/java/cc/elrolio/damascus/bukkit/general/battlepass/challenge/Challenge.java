/*
 * Contract for a challenge kind: its type, a name match test, and a cumulative flag that defaults
 * to true.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public interface Challenge {

    ChallengeType getType();

    boolean matches(String challengeName, String expectedName);

    default boolean isCumulative() {
        return true;
    }

}
