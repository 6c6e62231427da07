/*
 * Challenge bound to PLAY_TIME, with default matching and cumulative flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class PlayTimeChallenge extends AbstractChallenge {

    public PlayTimeChallenge() {
        super(ChallengeType.PLAY_TIME);
    }

}
