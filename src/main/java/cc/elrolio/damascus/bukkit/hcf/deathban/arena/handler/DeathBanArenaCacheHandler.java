/*
 * Keeps death ban arena player wrappers in memory, keyed by each wrapper's unique id. A
 * ConcurrentHashMap lets several threads add, remove and read without outside locking.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.arena.handler;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaCacheHandler;
import cc.elrolio.damascus.api.deathban.arena.wrapper.DeathBanArenaPlayerWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DeathBanArenaCacheHandler implements IDeathBanArenaCacheHandler {

    private final Map<UUID, DeathBanArenaPlayerWrapper> players = new ConcurrentHashMap<>();

    @Override
    public void addToCache(final DeathBanArenaPlayerWrapper wrapper) {
        // A wrapper whose id is already cached replaces the earlier one. A null id throws, because
        // ConcurrentHashMap accepts no null keys.
        this.players.put(wrapper.getUniqueId(), wrapper);
    }

    @Override
    public void removeFromCache(final UUID uniqueId) {
        this.players.remove(uniqueId);
    }

    @Override
    public Optional<DeathBanArenaPlayerWrapper> getFromCache(final UUID uniqueId) {
        return Optional.ofNullable(this.players.get(uniqueId));
    }

    @Override
    public Collection<DeathBanArenaPlayerWrapper> getAllFromCache() {
        // Returns a copy, so callers can change the list without touching the cache.
        return new ArrayList<>(this.players.values());
    }

}
