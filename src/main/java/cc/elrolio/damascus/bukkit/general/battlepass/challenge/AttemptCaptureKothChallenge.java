/*
 * Challenge bound to ATTEMPT_CAPTURE_KOTH, keeping the inherited name matching and cumulative
 * flag.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.challenge;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;

public class AttemptCaptureKothChallenge extends AbstractChallenge {

    public AttemptCaptureKothChallenge() {
        super(ChallengeType.ATTEMPT_CAPTURE_KOTH);
    }

}
