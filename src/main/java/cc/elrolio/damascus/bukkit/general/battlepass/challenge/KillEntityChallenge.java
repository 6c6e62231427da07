/*
 * Challenge bound to KILL_ENTITY, using the default matching and cumulative flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class KillEntityChallenge extends AbstractChallenge {

    public KillEntityChallenge() {
        super(ChallengeType.KILL_ENTITY);
    }

}
