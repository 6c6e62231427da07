/*
 * Wraps an InviteRequest message to expose the inviter and invited players as UUIDs and to check
 * expiry against the system clock in epoch milliseconds.
 */
package cc.elrolio.damascus.api.team.wrapper.request;

import cc.elrolio.damascus.api.team.InviteRequest;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class InviteRequestWrapper {
    private final InviteRequest inviteRequest;

    /**
     * An inviter string that does not parse as a UUID prints a stack trace and returns null
     * instead of throwing.
     */
    public UUID getInviter() {
        try {
            return UUID.fromString(inviteRequest.getInviter());
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same handling as the inviter: a malformed value gives null.
     */
    public UUID getInvited() {
        try {
            return UUID.fromString(inviteRequest.getInvited());
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public long getExpiresAt() {
        return inviteRequest.getExpiresAt();
    }

    /**
     * Expired once the current time reaches expiresAt; for example, expiresAt 5000 is expired at
     * 5000 but not at 4999.
     */
    public boolean hasExpired() {
        return inviteRequest.getExpiresAt() <= System.currentTimeMillis();
    }
}
