/*
 * Holds one poll in memory: a fixed id, question, creator and creation time, a changeable active
 * flag with start and end times, and the sets of UUIDs that voted yes or no.
 */
package cc.elrolio.damascus.api.poll.wrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds getters for every field, but setters only for the non-final active, startedAt and
 * endedAt.
 */
@Getter
@Setter
public class PollWrapper {

    private final int id;
    private final String question;
    private final String creator;
    private final long createdAt;

    private boolean active;
    private long startedAt;
    private long endedAt;

    /**
     * Because these are sets, adding the same UUID twice to one side counts it only once.
     */
    private final Set<UUID> yes = new HashSet<>();
    private final Set<UUID> no = new HashSet<>();

    public PollWrapper(int id, String question, String creator, long createdAt) {
        this.id = id;
        this.question = question;
        this.creator = creator;
        this.createdAt = createdAt;
    }

    public boolean hasVoted(UUID uniqueId) {
        return yes.contains(uniqueId) || no.contains(uniqueId);
    }

    public int getTotal() {
        return yes.size() + no.size();
    }

    /**
     * Gives the yes share rounded to a whole percent, so 2 yes out of 3 votes is 66.67, which
     * rounds to 67; with no votes it returns 0 instead of dividing by zero.
     */
    public int getYesPercent() {
        return getTotal() == 0 ? 0 : (int) Math.round(yes.size() * 100.0 / getTotal());
    }
}
