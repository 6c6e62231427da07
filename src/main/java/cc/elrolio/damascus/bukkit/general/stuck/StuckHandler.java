package cc.elrolio.damascus.bukkit.general.stuck;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.stuck.IStuckHandler;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;

/**
 * Keeps the location each player stood at when they ran the stuck command, so movement while the
 * stuck timer runs can be measured from it.
 */
public class StuckHandler implements IStuckHandler {

    /**
     * ConcurrentHashMap rejects null keys and values, so registering a null location throws
     * NullPointerException.
     */
    private final Map<UUID, Location> stuckLocations = new ConcurrentHashMap<>();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IStuckHandler.class, this);
    }

    @Override
    public void registerStuckLocation(UUID uuid, Location location) {
        // Running the command again replaces the stored location.
        stuckLocations.put(uuid, location);
    }

    @Override
    public void unregisterStuckLocation(UUID uuid) {
        // Removing a player with no stored location does nothing.
        stuckLocations.remove(uuid);
    }

    @Override
    public Optional<Location> getStuckLocation(UUID uuid) {
        // Empty when the player has no stored location.
        return Optional.ofNullable(stuckLocations.get(uuid));
    }

    @Override
    public String getId() {
        return "StuckHandler";
    }
}
