package cc.elrolio.damascus.utilities.cooldown;

import cc.elrolio.example.utilities.cooldown.CooldownOuterClass;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Immutable view over a Cooldown: per-player expiry times in epoch milliseconds, keyed by UUID
 * string. Placing a cooldown returns a new wrapper, so callers must keep the returned instance.
 */
@RequiredArgsConstructor
public class CooldownWrapper {

    @Getter
    private final CooldownOuterClass.Cooldown cooldown;

    /**
     * Counts as active up to and including the expiry millisecond.
     */
    public boolean isOnCooldown(final UUID uniqueId) {
        final String key = uniqueId.toString();
        // The key is checked first because getCooldownsOrThrow throws IllegalArgumentException for
        // a key that is not present.
        if (!this.cooldown.containsCooldowns(key)) {
            return false;
        }

        return this.cooldown.getCooldownsOrThrow(key) >= System.currentTimeMillis();
    }

    /**
     * Returns -1 when no cooldown is recorded, otherwise the expiry minus now in milliseconds.
     */
    public long getRemainingCooldown(final UUID uniqueId) {
        final String key = uniqueId.toString();
        if (!this.cooldown.containsCooldowns(key)) {
            return -1L;
        }

        // An expired entry that is still stored gives zero or a negative value here.
        return this.cooldown.getCooldownsOrThrow(key) - System.currentTimeMillis();
    }

    /**
     * expiresAt is an absolute epoch-millisecond time; an existing entry for the player is
     * overwritten.
     */
    public CooldownWrapper placeOnCooldown(final UUID uniqueId, final long expiresAt) {
        // Protobuf messages are immutable. This wrapper keeps the old map, and only the returned
        // wrapper has the new entry.
        return new CooldownWrapper(this.cooldown.toBuilder()
                .putCooldowns(uniqueId.toString(), expiresAt)
                .build());
    }
}
