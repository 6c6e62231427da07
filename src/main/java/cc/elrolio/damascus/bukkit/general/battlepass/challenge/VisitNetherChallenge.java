/*
 * Challenge bound to VISIT_NETHER, keeping the default matching and cumulative flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class VisitNetherChallenge extends AbstractChallenge {

    public VisitNetherChallenge() {
        super(ChallengeType.VISIT_NETHER);
    }

}
