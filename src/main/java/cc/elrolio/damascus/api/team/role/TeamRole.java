package cc.elrolio.damascus.api.team.role;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * A player's rank within a team. The weight orders the ranks: a player may only act on players of
 * a lower weight. INVALID is the role of someone who is not in the team.
 */
@Getter
@RequiredArgsConstructor
public enum TeamRole {

    INVALID("Invalid", 0),
    MEMBER("Member", 1),
    OFFICER("Officer", 2),
    CO_LEADER("Co-Leader", 3),
    LEADER("Leader", 4);

    /**
     * Lombok makes getName() return this text, such as "Co-Leader", while the enum's own name()
     * still returns CO_LEADER.
     */
    private final String name;
    private final int weight;
}
