/*
 * Converts between a ClaimList message and a list of ClaimWrapper objects. fromProto wraps each
 * stored claim in order. toProto collects each wrapper's Claim into a fresh message, so the
 * wrappers' changed flags are dropped.
 */
package cc.elrolio.damascus.api.claim.wrapper.factory;

import cc.elrolio.damascus.api.claim.Claim;
import cc.elrolio.damascus.api.claim.ClaimList;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.experimental.UtilityClass;

/**
 * Lombok's UtilityClass makes these methods static and the class non-instantiable.
 */
@UtilityClass
public class ClaimListFactory {
    public List<ClaimWrapper> fromProto(ClaimList claimList) {
        return claimList.getClaimsList()
                .stream()
                .map(ClaimWrapper::new)
                .collect(Collectors.toList());
    }

    public ClaimList toProto(List<ClaimWrapper> claimWrappers, UUID owner) {
        List<Claim> converted = claimWrappers.stream()
                .map(ClaimWrapper::getClaim)
                .collect(Collectors.toList());

        ClaimList.Builder builder = ClaimList.newBuilder()
                .addAllClaims(converted);

        // A null owner leaves the owner field unset. The one-argument overload relies on this.
        if (owner != null) {
            builder.setOwner(owner.toString());
        }

        return builder.build();
    }

    public ClaimList toProto(List<ClaimWrapper> claimWrappers) {
        return toProto(claimWrappers, null);
    }
}
