/*
 * Challenge bound to VISIT_KOTH, with default matching and cumulative flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class VisitKothChallenge extends AbstractChallenge {

    public VisitKothChallenge() {
        super(ChallengeType.VISIT_KOTH);
    }

}
