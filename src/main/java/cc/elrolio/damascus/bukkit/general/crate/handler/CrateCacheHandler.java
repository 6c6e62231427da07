/*
 * Keeps crates in memory under their id upper-cased with the root locale, so adding, removing and
 * looking up by id all ignore case. A location lookup does not use the keys: it scans every cached
 * crate and returns the first one that claims the location.
 */
package cc.elrolio.damascus.bukkit.general.crate.handler;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;

public class CrateCacheHandler implements ICrateCacheHandler {

    private final Map<String, CrateWrapper> map = new ConcurrentHashMap<>();

    @Override
    public void addToCache(CrateWrapper crate) {
        map.put(crate.getCrateId().toUpperCase(Locale.ROOT), crate);
    }

    @Override
    public void removeFromCache(String crateId) {
        map.remove(crateId.toUpperCase(Locale.ROOT));
    }

    @Override
    public Optional<CrateWrapper> getFromCache(String crateId) {
        return Optional.ofNullable(map.get(crateId.toUpperCase(Locale.ROOT)));
    }

    @Override
    public Optional<CrateWrapper> getFromLocation(Location location) {
        // This is a linear scan over all cached crates. If two crates claim the same location, the
        // one returned depends on the map's iteration order.
        return getAllFromCache().stream().filter(crate -> crate.hasCrateLocation(location)).findFirst();
    }

    @Override
    public Collection<CrateWrapper> getAllFromCache() {
        // Returns the map's live values view, so later cache changes show through it.
        return map.values();
    }
}
