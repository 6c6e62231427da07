/*
 * Declares a per-player on or off toggle for the claim map, keyed by UUID.
 */
package cc.elrolio.damascus.api.claim.handler;

import java.util.UUID;

public interface IClaimMapHandler {

    void enableClaimMap(UUID uniqueId);

    void disableClaimMap(UUID uniqueId);

    boolean hasClaimMapEnabled(UUID uniqueId);

}
