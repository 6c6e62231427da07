/*
 * Contract for a per-player switch, keyed by UUID, that turns cobblestone pickup off or on and
 * reports its state.
 */
package cc.elrolio.damascus.api.cobblestone;

import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

public interface ICobblestoneHandler extends IBoundModule {
    void disablePickup(UUID playerId);

    void enablePickup(UUID playerId);

    boolean hasPickupDisabled(UUID playerId);
}
