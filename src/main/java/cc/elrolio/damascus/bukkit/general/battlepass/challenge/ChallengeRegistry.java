/*
 * Builds one instance of each challenge class at construction and looks them up by ChallengeType
 * afterwards.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class ChallengeRegistry {

    /**
     * Each instance is stored under the type it reports, so two instances reporting the same type
     * would leave only the one put last.
     */
    private final Map<ChallengeType, Challenge> challenges = new EnumMap<>(ChallengeType.class);

    public ChallengeRegistry() {
        // Registering a new challenge class means adding its instance to this list, or get returns
        // nothing for its type.
        Arrays.asList(
                new ArcherTagsChallenge(),
                new AttemptCaptureKothChallenge(),
                new KillEntityChallenge(),
                new KillstreakChallenge(),
                new MakeFactionRaidableChallenge(),
                new MineBlockChallenge(),
                new OreChallenge(),
                new PlayTimeChallenge(),
                new UseAbilityChallenge(),
                new VisitKothChallenge(),
                new VisitEndChallenge(),
                new VisitNetherChallenge()
        ).forEach(challenge -> this.challenges.put(challenge.getType(), challenge));
    }

    /**
     * Returns null for any type without a registered instance.
     */
    public Challenge get(final ChallengeType type) {
        return this.challenges.get(type);
    }

}
