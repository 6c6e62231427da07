/*
 * Wraps an AllyRequest message to expose its requestor as a UUID and to check its expiry against
 * the system clock.
 */
package cc.elrolio.damascus.api.team.wrapper.request;

import cc.elrolio.damascus.api.team.AllyRequest;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class AllyRequestWrapper {

    private final AllyRequest allyRequest;

    /**
     * A requestor string that is not a valid UUID prints a stack trace and yields null, so callers
     * must check for null.
     */
    public UUID getRequestor() {
        try {
            return UUID.fromString(allyRequest.getRequestor());
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public long getExpiresAt() {
        return allyRequest.getExpiresAt();
    }

    /**
     * Equality counts as expired: with expiresAt 1000 and a current time of 1000 this returns
     * true.
     */
    public boolean hasExpired() {
        return allyRequest.getExpiresAt() <= System.currentTimeMillis();
    }
}
