/*
 * Stores one long value per player UUID in a concurrent map, letting callers set, remove and read
 * it; reading a player with no entry gives an empty OptionalLong.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.handler;

import cc.elrolio.damascus.api.ability.handler.ITeleportService;

import java.util.Map;
import java.util.OptionalLong;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TeleportService implements ITeleportService {

    private final Map<UUID, Long> cache = new ConcurrentHashMap<>();

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTeleportCooldown(UUID player, long timestamp) {
        // Setting again overwrites the previous value.
        this.cache.put(player, timestamp);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeTeleportCooldown(UUID player) {
        this.cache.remove(player);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OptionalLong getTeleportCooldown(UUID player) {
        // A present key returns its stored value, otherwise the result is empty.
        if (this.cache.containsKey(player)) {
            return OptionalLong.of(this.cache.get(player));
        }
        return OptionalLong.empty();
    }
}
