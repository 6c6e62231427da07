/*
 * Keeps loaded profiles in memory, keyed by player UUID, together with a separate map of UUIDs
 * marked for unloading and their time values. Both maps are ConcurrentHashMaps, so they can be
 * read and written from several threads. The two maps are independent: removing a profile does not
 * clear its removal mark, and marking does not remove the profile.
 */
package cc.elrolio.damascus.bukkit.general.profile.handler;

import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

public class ProfileCacheHandler implements IProfileCacheHandler {

    @Getter private final Map<UUID, ProfileWrapper> profileCache = new ConcurrentHashMap<>();
    /**
     * Holds the time passed to markForRemoval for each marked UUID. This class never reads it
     * back; the getter exposes it.
     */
    @Getter private final Map<UUID, Long> profilesToUnloadMap = new ConcurrentHashMap<>();

    @Override
    public void addToCache(ProfileWrapper profileWrapper) {
        // An existing entry with the same UUID is replaced.
        this.profileCache.put(profileWrapper.getUniqueId(), profileWrapper);
    }

    @Override
    public void removeFromCache(UUID uniqueId) {
        this.profileCache.remove(uniqueId);
    }

    @Override
    public Optional<ProfileWrapper> getFromCache(UUID uniqueId) {
        return Optional.ofNullable(this.profileCache.get(uniqueId));
    }

    @Override
    public Collection<ProfileWrapper> getAllFromCache() {
        // Returns the map's live values view, not a snapshot. Later cache changes show through it.
        return this.profileCache.values();
    }

    @Override
    public void markForRemoval(UUID uniqueId, long time) {
        // Marking an already marked UUID overwrites its previous time.
        this.profilesToUnloadMap.put(uniqueId, time);
    }

    @Override
    public void unmarkForRemoval(UUID uniqueId) {
        this.profilesToUnloadMap.remove(uniqueId);
    }
}
