/*
 * Declares an in-memory cache of arena player wrappers keyed by player UUID, with add, remove,
 * single lookup and bulk listing.
 */
package cc.elrolio.damascus.api.deathban.arena.handler;

import cc.elrolio.damascus.api.deathban.arena.wrapper.DeathBanArenaPlayerWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

public interface IDeathBanArenaCacheHandler {

    void addToCache(DeathBanArenaPlayerWrapper deathBanArenaPlayerWrapper);
    void removeFromCache(UUID uniqueId);
    Optional<DeathBanArenaPlayerWrapper> getFromCache(UUID uniqueId);
    Collection<DeathBanArenaPlayerWrapper> getAllFromCache();
}
