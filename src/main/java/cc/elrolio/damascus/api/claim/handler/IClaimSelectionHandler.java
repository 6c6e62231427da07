/*
 * Declares storage for in-progress claim selections keyed by UUID. Regular and admin selections
 * are separate sets, each with its own register, unregister, check and get methods.
 */
package cc.elrolio.damascus.api.claim.handler;

import cc.elrolio.damascus.api.claim.selection.ClaimSelectionWrapper;

import java.util.Optional;
import java.util.UUID;

public interface IClaimSelectionHandler {

    void registerSelection(ClaimSelectionWrapper claimSelectionWrapper);

    void unregisterSelection(UUID uniqueId);

    boolean hasSelection(UUID uniqueId);

    Optional<ClaimSelectionWrapper> getSelection(UUID uniqueId);

    void registerAdminSelection(ClaimSelectionWrapper claimSelectionWrapper);

    void unregisterAdminSelection(UUID uniqueId);

    boolean hasAdminSelection(UUID uniqueId);

    Optional<ClaimSelectionWrapper> getAdminSelection(UUID uniqueId);
}
