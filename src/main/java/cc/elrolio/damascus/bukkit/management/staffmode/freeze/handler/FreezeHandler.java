/*
 * Keeps frozen players in a map from UUID to the location recorded when they were frozen. A UUID
 * counts as frozen exactly while it has an entry, and registerBindings binds this instance to the
 * IFreezeHandler type in the API.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.freeze.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.staffmode.freeze.IFreezeHandler;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;

public class FreezeHandler implements IFreezeHandler {

    /**
     * ConcurrentHashMap rejects null keys and values, so freezing with a null UUID or location
     * throws NullPointerException.
     */
    private final Map<UUID, Location> locationMap = new ConcurrentHashMap<>();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IFreezeHandler.class, this);
    }

    @Override
    public void freezePlayer(UUID uniqueId, Location location) {
        // Freezing an already frozen UUID replaces its stored location.
        locationMap.put(uniqueId, location);
    }

    @Override
    public void unfreezePlayer(UUID uniqueId) {
        locationMap.remove(uniqueId);
    }

    @Override
    public boolean isFrozen(UUID uniqueId) {
        return locationMap.containsKey(uniqueId);
    }

    @Override
    public Optional<Location> getFrozenLocation(UUID uniqueId) {
        // Empty when the UUID has no entry, that is when the player is not frozen.
        return Optional.ofNullable(locationMap.get(uniqueId));
    }

    @Override
    public void unload() {
    }

    @Override
    public String getId() {
        return "FreezeHandler";
    }
}
