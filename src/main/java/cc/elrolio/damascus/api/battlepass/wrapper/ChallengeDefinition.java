/*
 * Describes one challenge: its action type, target and required amount, the experience it grants,
 * a display name and whether it is weekly rather than daily.
 */
package cc.elrolio.damascus.api.battlepass.wrapper;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class ChallengeDefinition {

    private final String id;
    private final ChallengeType type;
    private final String target;
    private final int amount;
    private final long experience;
    private final String displayName;
    private final boolean weekly;

}
