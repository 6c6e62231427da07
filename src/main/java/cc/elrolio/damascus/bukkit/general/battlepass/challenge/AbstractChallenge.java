/*
 * Base for challenge kinds that holds the ChallengeType fixed at construction and, by default,
 * matches names ignoring case.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
public abstract class AbstractChallenge implements Challenge {

    private final ChallengeType type;

    /**
     * A null or empty challengeName acts as a wildcard; otherwise "zombie" matches "ZOMBIE" but
     * not "SKELETON".
     */
    protected boolean sameName(final String challengeName, final String expectedName) {
        return challengeName == null || challengeName.isEmpty() || challengeName.equalsIgnoreCase(expectedName);
    }

    @Override
    public boolean matches(final String challengeName, final String expectedName) {
        return this.sameName(challengeName, expectedName);
    }

}
