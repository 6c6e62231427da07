/*
 * Challenge bound to MINE_BLOCK, with default matching and cumulative flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class MineBlockChallenge extends AbstractChallenge {

    public MineBlockChallenge() {
        super(ChallengeType.MINE_BLOCK);
    }

}
