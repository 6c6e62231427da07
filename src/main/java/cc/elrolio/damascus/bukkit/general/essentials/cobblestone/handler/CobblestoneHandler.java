/*
 * Keeps the UUIDs of players who have cobblestone pickup turned off. It binds itself into the API
 * under the cobblestone handler interface, so the command and the listener work on this one set.
 */
package cc.elrolio.damascus.bukkit.general.essentials.cobblestone.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.cobblestone.ICobblestoneHandler;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CobblestoneHandler implements ICobblestoneHandler {

    /**
     * Being in the set means pickup is disabled. Adding an id twice, or removing one that is
     * absent, changes nothing, and the concurrent key set needs no outside locking.
     */
    private final Set<UUID> set = ConcurrentHashMap.newKeySet();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(ICobblestoneHandler.class, this);
    }

    @Override
    public void disablePickup(UUID uniqueId) {
        set.add(uniqueId);
    }

    @Override
    public void enablePickup(UUID uniqueId) {
        set.remove(uniqueId);
    }

    @Override
    public boolean hasPickupDisabled(UUID uniqueId) {
        return set.contains(uniqueId);
    }

    @Override
    public String getId() {
        return "CobblestoneHandler";
    }
}
