/*
 * Challenge bound to VISIT_END, with default matching and cumulative flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class VisitEndChallenge extends AbstractChallenge {

    public VisitEndChallenge() {
        super(ChallengeType.VISIT_END);
    }

}
