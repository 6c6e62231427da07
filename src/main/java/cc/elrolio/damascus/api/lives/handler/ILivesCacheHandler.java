/*
 * Declares an in-memory store of LivesWrapper records keyed by player UUID, where records are
 * added, removed, looked up one at a time as an Optional, or listed together.
 */
package cc.elrolio.damascus.api.lives.handler;

import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nonnull;

public interface ILivesCacheHandler {
    void addToCache(final @Nonnull LivesWrapper lives);

    void removeFromCache(final @Nonnull UUID uniqueId);

    Optional<LivesWrapper> getFromCache(final @Nonnull UUID uniqueId);

    Collection<LivesWrapper> getAllFromCache();
}
