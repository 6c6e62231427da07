/*
 * Wraps an immutable ClaimList message and edits it copy-on-write. addClaim, removeClaim and
 * clearClaims rebuild the message through toBuilder and return a new wrapper with changed set to
 * true. A call that changes nothing returns this same instance and leaves its flag as it was. The
 * original message is never modified, so callers must keep the returned wrapper and can check
 * hasChanged to see whether anything needs saving.
 */
package cc.elrolio.damascus.api.claim.wrapper;

import cc.elrolio.damascus.api.claim.Claim;
import cc.elrolio.damascus.api.claim.ClaimList;
import cc.elrolio.damascus.api.claim.wrapper.factory.ClaimListFactory;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@RequiredArgsConstructor
public class ClaimListWrapper {
    @Getter private final ClaimList claimList;
    @Getter @Setter @Accessors(chain = true) private boolean changed;

    /**
     * Parses the stored owner string. A malformed value prints the stack trace and returns null
     * instead of throwing, so callers must handle null.
     */
    public UUID getOwner() {
        try {
            return UUID.fromString(this.claimList.getOwner());
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Builds new ClaimWrapper objects on every call, each with changed false. Edits made through
     * them do not reach this list.
     */
    public List<ClaimWrapper> getClaims() {
        return ClaimListFactory.fromProto(this.claimList);
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Compares the UUID's toString form with each stored claim id and scans the whole list. A null
     * claimId throws NullPointerException.
     */
    public boolean hasClaim(UUID claimId) {
        String converted = claimId.toString();
        return this.claimList.getClaimsList()
                .stream()
                .anyMatch(claim -> claim.getClaimId().equals(converted));
    }

    /**
     * A claim whose id is already present is ignored: this is returned and changed is not set.
     */
    public ClaimListWrapper addClaim(ClaimWrapper claimWrapper) {
        if (this.hasClaim(claimWrapper.getClaimId())) {
            return this;
        }

        ClaimList.Builder builder = this.claimList.toBuilder();
        builder.addClaims(claimWrapper.getClaim());

        return new ClaimListWrapper(builder.build())
                .setChanged(true);
    }

    /**
     * Keeps every claim whose id differs and replaces the whole repeated field, so the remaining
     * claims keep their order.
     */
    public ClaimListWrapper removeClaim(UUID claimId) {
        if (!this.hasClaim(claimId)) {
            return this;
        }

        String converted = claimId.toString();
        List<Claim> claims = this.claimList.getClaimsList()
                .stream()
                .filter(claim -> !claim.getClaimId().equals(converted))
                .collect(Collectors.toList());

        ClaimList.Builder builder = this.claimList.toBuilder();
        builder.clearClaims().addAllClaims(claims);

        return new ClaimListWrapper(builder.build())
                .setChanged(true);
    }

    /**
     * Always returns a new wrapper marked changed, even when the list was already empty. The owner
     * carries over through toBuilder.
     */
    public ClaimListWrapper clearClaims() {
        ClaimList.Builder builder = this.claimList.toBuilder();
        builder.clearClaims();

        return new ClaimListWrapper(builder.build())
                .setChanged(true);
    }

    public int getClaimCount() {
        return this.claimList.getClaimsList().size();
    }
}
