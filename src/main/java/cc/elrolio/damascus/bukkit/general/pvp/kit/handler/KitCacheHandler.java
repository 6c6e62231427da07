/*
 * Keeps loaded kits in memory in a concurrent map keyed by kit name upper-cased with Locale.ROOT,
 * so adding, looking up and removing a kit ignore the case of its name.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.handler;

import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class KitCacheHandler implements IKitCacheHandler {

    private final Map<String, KitWrapper> map;

    /**
     * Construct a new {@link KitCacheHandler} instance, and initialize class level fields
     */
    public KitCacheHandler() {
        this.map = new ConcurrentHashMap<>();
    }

    @Override
    public void addToCache(KitWrapper kitWrapper) {
        // A kit whose name differs from a cached one only in case replaces it; adding "pvp" and
        // then "PVP" leaves one entry.
        this.map.put(kitWrapper.getKitName().toUpperCase(Locale.ROOT), kitWrapper);
    }

    @Override
    public void removeFromCache(String kitName) {
        this.map.remove(kitName.toUpperCase(Locale.ROOT));
    }

    @Override
    public Optional<KitWrapper> getFromCache(String kitName) {
        return Optional.ofNullable(map.get(kitName.toUpperCase(Locale.ROOT)));
    }

    @Override
    public Collection<KitWrapper> getAllFromCache() {
        // This is the map's live values view, so later adds and removals show through it.
        return this.map.values();
    }

}
