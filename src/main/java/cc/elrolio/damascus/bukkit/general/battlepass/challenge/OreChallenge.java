/*
 * Challenge bound to ORE that first accepts only ore-like expected names, then filters them by
 * substring.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

import java.util.Locale;

public class OreChallenge extends AbstractChallenge {

    public OreChallenge() {
        super(ChallengeType.ORE);
    }

    @Override
    public boolean matches(final String challengeName, final String expectedName) {
        // expectedName must be non-null here, since it is upper-cased before any check.
        final String name = expectedName.toUpperCase(Locale.ROOT);
        final boolean ore = name.endsWith("_ORE")
                || name.equals("ANCIENT_DEBRIS")
                || name.equals("GLOWSTONE");

        // Example: "diamond_ore" with "diamond" or null matches, with "gold" fails; "STONE" never
        // matches.
        return ore && (challengeName == null || challengeName.isEmpty() ||
                name.contains(challengeName.toUpperCase(Locale.ROOT)));
    }

}
