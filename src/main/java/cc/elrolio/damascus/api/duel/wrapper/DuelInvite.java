/*
 * Holds an immutable duel challenge from one player id to another, with a wager and an expiry in
 * epoch milliseconds. It counts as expired from that exact millisecond onward.
 */
package cc.elrolio.damascus.api.duel.wrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class DuelInvite {

	private final UUID challenger;
	private final UUID target;
	private final long wager;
	private final long expiresAt;

	public boolean isExpired() {
		return System.currentTimeMillis() >= expiresAt;
	}

}
