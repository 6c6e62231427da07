/*
 * Holds one player's mutable battle pass state: experience, premium flag, the current daily and
 * weekly period strings, a dirty flag, claimed reward keys, completed challenge ids and
 * per-challenge counters.
 */
package cc.elrolio.damascus.api.battlepass.wrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@RequiredArgsConstructor
public class BattlePassProgress {

    private final UUID playerId;

    private long experience;
    private boolean premium;

    /**
     * Starts as an empty string rather than null, so comparing it with a period value never hits
     * null.
     */
    private String dailyPeriod = "";
    private String weeklyPeriod = "";

    private boolean dirty;

    private final Set<String> claimed = new HashSet<>();
    private final Set<String> completed = new HashSet<>();
    private final Map<String, Integer> progress = new HashMap<>();

    /**
     * Builds the key used in claimed: tier 5 gives "P5" on the premium track and "F5" on the free
     * track, so both tracks of a tier are tracked apart.
     */
    public static String claimKey(int tier, boolean premium) {
        return (premium ? "P" : "F") + tier;
    }

    public boolean hasClaimed(int tier, boolean premium) {
        return claimed.contains(claimKey(tier, premium));
    }

    /**
     * A challenge with no entry reads as 0.
     */
    public int getProgress(String challengeId) {
        return progress.getOrDefault(challengeId, 0);
    }

}
