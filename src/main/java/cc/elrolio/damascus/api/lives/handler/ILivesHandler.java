package cc.elrolio.damascus.api.lives.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 * Moves lives records between storage and the cache; database reads return their results through
 * callbacks instead of return values.
 */
public interface ILivesHandler extends IBoundModule, ILoadable, IUnloadable {
    void saveToDatabase(final @Nonnull LivesWrapper lives);

    void saveAllToDatabase(final @Nonnull Collection<LivesWrapper> lives);

    void removeFromDatabase(final @Nonnull UUID uniqueId);

    void removeAllFromDatabase(final @Nonnull Collection<UUID> uniqueIds);

    /**
     * The callback gets an empty Optional when no record exists for the id.
     */
    void getFromDatabase(final @Nonnull UUID uniqueId, final @Nonnull Consumer<Optional<LivesWrapper>> callback);

    void getAllFromDatabase(final @Nonnull Consumer<Collection<LivesWrapper>> callback);

    ILivesCacheHandler getLivesCacheHandler();
}
