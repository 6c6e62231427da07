/*
 * Declares an in-memory cache of death-ban wrappers keyed by string id. It also has lookups by
 * banned player UUID and by rank name, plus a direct ban check.
 */
package cc.elrolio.damascus.api.deathban.handler;

import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

public interface IDeathBanCacheHandler {

    void addToCache(DeathbanWrapper deathbanWrapper);
    void removeFromCache(String id);

    Optional<DeathbanWrapper> getFromCache(String id);
    Optional<DeathbanWrapper> getByDeathBannedPlayer(UUID uniqueId);
    Optional<DeathbanWrapper> getByRankName(String rankName);

    boolean isDeathBanned(UUID uniqueId);

    Collection<DeathbanWrapper> getAllFromCache();
}
