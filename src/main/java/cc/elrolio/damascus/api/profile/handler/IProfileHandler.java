package cc.elrolio.damascus.api.profile.handler;

import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stores player profiles; profiles are loaded per player on login rather than all at start.
 */
public interface IProfileHandler extends IBoundModule, IUnloadable {

    /**
     * Writes a single profile. Use saveAllToDatabase to write several profiles in one call.
     */
    void saveToDatabase(ProfileWrapper profileWrapper);

    /**
     * Writes many profiles in one call rather than one save per profile.
     */
    void saveAllToDatabase(Collection<ProfileWrapper> profileWrappers);

    /**
     * Identifies the stored profile by player id alone, so no wrapper has to be loaded first.
     */
    void removeFromDatabase(UUID uniqueId);

    void removeAllFromDatabase(Collection<UUID> uniqueIds);

    /**
     * The result comes back through the consumer; an empty Optional means no stored profile.
     */
    void getFromDatabase(UUID uniqueId, Consumer<Optional<ProfileWrapper>> consumer);

    /**
     * Passes every stored profile to the consumer as one collection. An empty store gives an empty
     * collection through the same callback.
     */
    void getAllFromDatabase(Consumer<Collection<ProfileWrapper>> consumer);

    /**
     * Gives the in-memory layer that sits in front of these database calls.
     */
    IProfileCacheHandler getProfileCacheHandler();
}
