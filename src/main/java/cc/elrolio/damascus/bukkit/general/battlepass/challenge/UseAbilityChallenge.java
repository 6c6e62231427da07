/*
 * Challenge bound to USE_ABILITY, keeping the default matching and cumulative flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class UseAbilityChallenge extends AbstractChallenge {

    public UseAbilityChallenge() {
        super(ChallengeType.USE_ABILITY);
    }

}
