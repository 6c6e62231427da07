/*
 * Challenge bound to KILLSTREAK, overriding isCumulative to return false instead of the default.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class KillstreakChallenge extends AbstractChallenge {

    public KillstreakChallenge() {
        super(ChallengeType.KILLSTREAK);
    }

    @Override
    public boolean isCumulative() {
        return false;
    }

}
