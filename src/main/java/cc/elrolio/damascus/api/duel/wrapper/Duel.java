/*
 * Holds one duel between two player ids in an arena, with a fixed wager and a mutable state and
 * countdown. Lombok builds the accessors and a constructor that takes the four final fields.
 */
package cc.elrolio.damascus.api.duel.wrapper;

import cc.elrolio.damascus.api.duel.type.DuelState;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@RequiredArgsConstructor
public class Duel {

	private final UUID first;
	private final UUID second;
	private final DuelArena arena;
	private final long wager;

	private DuelState state = DuelState.WAITING;
	private int countdown;

	public boolean isParticipant(UUID player) {
		return first.equals(player) || second.equals(player);
	}

	/**
	 * Returns first for any id that is not first, so a non-participant also gets first back; check
	 * isParticipant beforehand.
	 */
	public UUID getOpponent(UUID player) {
		return first.equals(player) ? second : first;
	}

}
