/*
 * Wraps an immutable Claim message. It parses the id and owner strings into UUIDs and exposes the
 * area as a CuboidWrapper. setOwnerId and setClaimArea rebuild the message and return a new
 * wrapper whose changed flag is false. Callers must set that flag themselves if the edit has to be
 * saved.
 */
package cc.elrolio.damascus.api.claim.wrapper;

import cc.elrolio.damascus.api.claim.Claim;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Objects;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@RequiredArgsConstructor
public class ClaimWrapper {
    @Getter private final Claim claim;
    @Getter @Setter @Accessors(chain = true) private boolean changed;

    /**
     * A malformed id string prints the stack trace and returns null instead of throwing.
     */
    public UUID getClaimId() {
        try {
            return UUID.fromString(this.claim.getClaimId());
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public UUID getOwnerId() {
        try {
            return UUID.fromString(this.claim.getOwner());
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * A new CuboidWrapper is built on every call.
     */
    public CuboidWrapper getCuboid() {
        return new CuboidWrapper(this.claim.getClaimArea());
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Null is rejected before anything is built. The receiver and its message are never altered.
     */
    public ClaimWrapper setOwnerId(UUID ownerId) {
        Objects.requireNonNull(ownerId, "ownerId cannot be null.");

        Claim.Builder builder = this.claim.toBuilder();
        builder.setOwner(ownerId.toString());

        return new ClaimWrapper(builder.build());
    }

    /**
     * Same pattern as setOwnerId: only the area field differs in the returned copy.
     */
    public ClaimWrapper setClaimArea(CuboidWrapper cuboid) {
        Objects.requireNonNull(cuboid, "cuboid cannot be null.");

        Claim.Builder builder = this.claim.toBuilder();
        builder.setClaimArea(cuboid.getCuboid());

        return new ClaimWrapper(builder.build());
    }
}
