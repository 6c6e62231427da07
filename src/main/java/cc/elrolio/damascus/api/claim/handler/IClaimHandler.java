/*
 * Declares the claim module's persistence operations, keyed by UUID, together with claim pricing.
 * It also exposes the item, selection, map and cache handlers, so callers reach them through this
 * interface.
 */
package cc.elrolio.damascus.api.claim.handler;

import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

public interface IClaimHandler extends IBoundModule, ILoadable, IUnloadable {

    void saveToDatabase(ClaimListWrapper claim);

    void saveAllToDatabase(Collection<ClaimListWrapper> claims);

    void removeFromDatabase(UUID uniqueId);

    void removeAllFromDatabase(Collection<UUID> keys);

    /**
     * Results arrive through the resultHandler rather than a return value. Any code that needs the
     * loaded claims must run inside the callback, and an absent entry is passed as an empty
     * Optional.
     */
    void getFromDatabase(UUID uniqueId, Consumer<Optional<ClaimListWrapper>> resultHandler);

    void getAllFromDatabase(Consumer<Collection<ClaimListWrapper>> resultHandler);

    /**
     * The subtractRefund flag selects whether a refund amount is taken off the price.
     */
    long calculateClaimPrice(CuboidWrapper cuboidWrapper, int height, boolean subtractRefund);

    IClaimItemHandler getClaimItemHandler();

    IClaimSelectionHandler getClaimSelectionHandler();

    IClaimMapHandler getClaimMapHandler();

    IClaimCacheHandler getClaimCacheHandler();

}
