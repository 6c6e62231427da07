package cc.elrolio.damascus.api.profile.handler;

import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

/**
 * Handles the caching of profiles
 */
public interface IProfileCacheHandler {

    /**
     * Add profile to cache
     *
     * @param profile profile
     */
    void addToCache(ProfileWrapper profile);

    /**
     * Remove profile from cache
     *
     * @param uniqueId unique id of the player
     */
    void removeFromCache(UUID uniqueId);

    /**
     * Get profile from cache
     *
     * @param uniqueId unique id of player
     * @return optional with the profile wrapper
     */
    Optional<ProfileWrapper> getFromCache(UUID uniqueId);

    /**
     * Get all profiles from the cache
     *
     * @return collection
     */
    Collection<ProfileWrapper> getAllFromCache();

    /**
     * Mark a profile for unloading
     *
     * @param uniqueId unique id of player
     * @param time time in millis of when it expires
     */
    void markForRemoval(UUID uniqueId, long time);

    /**
     * Unmark a profile from unloading
     *
     * @param uniqueId unique id of player
     */
    void unmarkForRemoval(UUID uniqueId);

    /**
     * Get profiles to unload, the key is the uuid of the player and the long is the expire time in millis
     *
     * @return map
     */
    Map<UUID, Long> getProfilesToUnloadMap();
}
