package cc.elrolio.damascus.api.kit.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Database calls that return data deliver it through callbacks rather than return values, so
 * results may arrive after the call returns.
 */
public interface IKitHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Save a {@link KitWrapper} to the database.
     *
     * @param wrapper The {@link KitWrapper} to save to the database.
     */
    void saveToDatabase(KitWrapper wrapper);

    /**
     * Save all provided {@link KitWrapper}s to the database.
     *
     * @param wrappers {@link Collection} of {@link KitWrapper}s to save to the database.
     */
    void saveAllToDatabase(Collection<KitWrapper> wrappers);

    /**
     * Remove a kit from the database.
     *
     * @param kitName The name of the kit to delete from the database.
     */
    void removeFromDatabase(String kitName);

    /**
     * Remove all kits provided from the database.
     *
     * @param kitNames {@link Collection} of kit names to delete from the database.
     */
    void removeAllFromDatabase(Collection<String> kitNames);

    /**
     * Get a {@link KitWrapper} from the database.
     *
     * @param kitName  The name of the kit to find.
     * @param callback {@link Consumer} of the {@link KitWrapper} when discovered in the database.
     */
    void getFromDatabase(String kitName, Consumer<Optional<KitWrapper>> callback);

    /**
     * Receive all {@link KitWrapper}s from the database.
     *
     * @param callback {@link Consumer} for all {@link KitWrapper}s discovered in the database.
     */
    void getAllFromDatabase(Consumer<Collection<KitWrapper>> callback);

    /**
     * Get the {@link IKitCacheHandler} instance that is registered.
     *
     * @return {@link IKitCacheHandler} instance.
     */
    IKitCacheHandler getKitCacheHandler();

    /**
     * Get the {@link IKitPlayerHandler} instance that is registered.
     *
     * @return {@link IKitPlayerHandler} instance.
     */
    IKitPlayerHandler getKitPlayerHandler();
}
