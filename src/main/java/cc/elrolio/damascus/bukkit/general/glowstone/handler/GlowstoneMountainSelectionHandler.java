/*
 * Stores each player's in-progress wand selection by UUID in a ConcurrentHashMap, one selection
 * per player; registering again replaces the earlier one.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.handler;

import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainSelectionHandler;
import cc.elrolio.damascus.api.glowstone.selection.GlowstoneMountainSelection;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GlowstoneMountainSelectionHandler implements IGlowstoneMountainSelectionHandler {

    private final Map<UUID, GlowstoneMountainSelection> map = new ConcurrentHashMap<>();

    @Override
    public void registerGlowstoneMountainSelection(final UUID uuid, final GlowstoneMountainSelection glowstoneMountainSelection) {
        // ConcurrentHashMap refuses null keys and values with an exception.
        map.put(uuid, glowstoneMountainSelection);
    }

    @Override
    public void unregisterGlowstoneMountainSelection(final UUID uuid) {
        map.remove(uuid);
    }

    @Override
    public boolean hasGlowstoneMountainSelection(final UUID uuid) {
        return map.containsKey(uuid);
    }

    @Override
    public Optional<GlowstoneMountainSelection> getGlowstoneMountainSelection(final UUID uuid) {
        // A player with no selection yields an empty Optional instead of null.
        return Optional.ofNullable(map.get(uuid));
    }
}
