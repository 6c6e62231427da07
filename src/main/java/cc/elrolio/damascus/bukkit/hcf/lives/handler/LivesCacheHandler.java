package cc.elrolio.damascus.bukkit.hcf.lives.handler;

import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Represents a local cache store for player lives data.
 * <p>
 * This implementation uses a thread-safe ConcurrentHashMap to store
 * LivesWrapper objects, ensuring efficient and concurrent data access.
 */
public class LivesCacheHandler implements ILivesCacheHandler {

    /** A thread-safe map to store lives data in the cache. The key is the player's UUID. */
    private final Map<UUID, LivesWrapper> livesMap = new ConcurrentHashMap<>();

    /**
     * {@inheritDoc}
     */
    @Override
    public void addToCache(LivesWrapper livesWrapper) {
        // A second wrapper with the same unique id replaces the first, so the cache holds at most
        // one entry per player.
        livesMap.put(livesWrapper.getUniqueId(), livesWrapper);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeFromCache(UUID uniqueId) {
        livesMap.remove(uniqueId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Optional<LivesWrapper> getFromCache(UUID uniqueId) {
        // A missing id gives an empty Optional, never null.
        return Optional.ofNullable(livesMap.get(uniqueId));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<LivesWrapper> getAllFromCache() {
        // This is a live view of the map, not a copy: later adds and removes show through it, and
        // iterating it while other threads write never throws.
        return livesMap.values();
    }
}
