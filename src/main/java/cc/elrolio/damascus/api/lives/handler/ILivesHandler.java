/*
 * Declares the lives module, which saves, removes and loads LivesWrapper records in a database,
 * one at a time or in bulk, and exposes a separate cache handler. Database reads hand back their
 * results through callbacks instead of return values. The default getCachedOrStored joins the
 * cache and the database: it checks the cache first and falls back to the database.
 */
package cc.elrolio.damascus.api.lives.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

public interface ILivesHandler extends IBoundModule, ILoadable, IUnloadable {
    void saveToDatabase(final @Nonnull LivesWrapper lives);

    void saveAllToDatabase(final @Nonnull Collection<LivesWrapper> lives);

    void removeFromDatabase(final @Nonnull UUID uniqueId);

    void removeAllFromDatabase(final @Nonnull Collection<UUID> uniqueIds);

    /**
     * The result goes to the callback and is not returned, so any work that needs the record
     * belongs inside the callback.
     */
    void getFromDatabase(final @Nonnull UUID uniqueId, final @Nonnull Consumer<Optional<LivesWrapper>> callback);

    void getAllFromDatabase(final @Nonnull Consumer<Collection<LivesWrapper>> callback);

    ILivesCacheHandler getLivesCacheHandler();

    /**
     * Hands the callback the cached record, or, since only online players are cached, the record
     * in storage, with where a changed record is kept: the cache or storage.
     */
    default void getCachedOrStored(final @Nonnull UUID uniqueId, final @Nonnull BiConsumer<Optional<LivesWrapper>, Consumer<LivesWrapper>> callback) {
        final Optional<LivesWrapper> cached = getLivesCacheHandler().getFromCache(uniqueId);
        if (cached.isPresent()) {
            // The writer handed over is addToCache, so a changed record put back through it goes
            // to the cache and not to storage. The return below stops the method from also reading
            // the database.
            callback.accept(cached, getLivesCacheHandler()::addToCache);
            return;
        }

        // On a cache miss the callback gets the stored Optional, which may be empty, with
        // saveToDatabase as its writer.
        getFromDatabase(uniqueId, stored -> callback.accept(stored, this::saveToDatabase));
    }
}
