/*
 * Declares an in-memory store of crate wrappers keyed by crate id, also searchable by world
 * location; a lookup that finds nothing returns an empty Optional.
 */
package cc.elrolio.damascus.api.crate.handler;

import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;

import java.util.Collection;
import java.util.Optional;

import org.bukkit.Location;

public interface ICrateCacheHandler {

    void addToCache(CrateWrapper wrapper);

    void removeFromCache(String crateId);

    Optional<CrateWrapper> getFromCache(String crateId);

    Optional<CrateWrapper> getFromLocation(Location location);

    Collection<CrateWrapper> getAllFromCache();

}
