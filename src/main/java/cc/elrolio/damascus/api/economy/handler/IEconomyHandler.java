/*
 * Declares the persistence side of the economy: saving, removing and fetching EconomyWrapper
 * records by UUID, singly or in bulk, and exposing the cache handler that holds them in memory.
 */
package cc.elrolio.damascus.api.economy.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.economy.wrapper.EconomyWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

public interface IEconomyHandler extends IBoundModule, ILoadable, IUnloadable {

    void saveToDatabase(EconomyWrapper economyWrapper);

    void saveAllToDatabase(Collection<EconomyWrapper> economyWrappers);

    void removeFromDatabase(UUID uniqueId);

    void removeAllFromDatabase(Collection<UUID> uniqueIds);

    /**
     * Results come back through the callback rather than as a return value, and the single lookup
     * wraps its result in an Optional so that absence can be signalled.
     */
    void getFromDatabase(UUID uniqueId, Consumer<Optional<EconomyWrapper>> callback);

    void getAllFromDatabase(Consumer<Collection<EconomyWrapper>> callback);

    IEconomyCacheHandler getEconomyCacheHandler();
}
