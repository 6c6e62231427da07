/*
 * Challenge bound to MAKE_FACTION_RAIDABLE, keeping the default matching and cumulative flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class MakeFactionRaidableChallenge extends AbstractChallenge {

    public MakeFactionRaidableChallenge() {
        super(ChallengeType.MAKE_FACTION_RAIDABLE);
    }

}
