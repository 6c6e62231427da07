/*
 * Challenge bound to ARCHER_TAGS, keeping the default name matching and cumulative flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class ArcherTagsChallenge extends AbstractChallenge {

    public ArcherTagsChallenge() {
        super(ChallengeType.ARCHER_TAGS);
    }

}
