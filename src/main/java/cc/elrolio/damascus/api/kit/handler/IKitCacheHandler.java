package cc.elrolio.damascus.api.kit.handler;

import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;

import java.util.Collection;
import java.util.Optional;

/**
 * Holds kits in memory by name, apart from the database operations on IKitHandler.
 */
public interface IKitCacheHandler {

    /**
     * Add a {@link KitWrapper} to the cache.
     *
     * @param wrapper The {@link KitWrapper} to add.
     */
    void addToCache(KitWrapper wrapper);

    /**
     * Remove a {@link KitWrapper} from the cache.
     *
     * @param kitName Name of the {@link KitWrapper} to remove.
     */
    void removeFromCache(String kitName);

    /**
     * Get a kit from the kit cache.
     *
     * @param kitName Name of the kit to retrieve.
     * @return An {@link Optional} {@link KitWrapper} from the cache with the provided name.
     */
    Optional<KitWrapper> getFromCache(String kitName);

    /**
     * Get all kits from the kit cache.
     *
     * @return A collection of all the {@link KitWrapper} in the cache.
     */
    Collection<KitWrapper> getAllFromCache();
}
