/*
 * Holds in-progress claim selections per player in two separate concurrent maps, one for normal
 * selections and one for admin selections, both keyed by the wrapper's own unique id. A player can
 * hold one of each at the same time, and registering again replaces the earlier selection of that
 * kind. Lookups return an empty Optional when nothing is registered.
 */
package cc.elrolio.damascus.bukkit.general.claim.handler;

import cc.elrolio.damascus.api.claim.handler.IClaimSelectionHandler;
import cc.elrolio.damascus.api.claim.selection.ClaimSelectionWrapper;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ClaimSelectionHandler implements IClaimSelectionHandler {

    /**
     * Kept apart from adminSelections, so unregistering a normal selection leaves a player's admin
     * selection in place, and the reverse also holds.
     */
    private final Map<UUID, ClaimSelectionWrapper> selections = new ConcurrentHashMap<>();
    private final Map<UUID, ClaimSelectionWrapper> adminSelections = new ConcurrentHashMap<>();

    @Override
    public void registerSelection(ClaimSelectionWrapper selectionWrapper) {
        this.selections.put(selectionWrapper.getUniqueId(), selectionWrapper);
    }

    @Override
    public void unregisterSelection(UUID uniqueId) {
        this.selections.remove(uniqueId);
    }

    @Override
    public boolean hasSelection(UUID uniqueId) {
        return this.selections.containsKey(uniqueId);
    }

    @Override
    public Optional<ClaimSelectionWrapper> getSelection(UUID uniqueId) {
        return Optional.ofNullable(this.selections.get(uniqueId));
    }

    @Override
    public void registerAdminSelection(ClaimSelectionWrapper selectionWrapper) {
        this.adminSelections.put(selectionWrapper.getUniqueId(), selectionWrapper);
    }

    @Override
    public void unregisterAdminSelection(UUID uniqueId) {
        this.adminSelections.remove(uniqueId);
    }

    @Override
    public boolean hasAdminSelection(UUID uniqueId) {
        return this.adminSelections.containsKey(uniqueId);
    }

    @Override
    public Optional<ClaimSelectionWrapper> getAdminSelection(UUID uniqueId) {
        return Optional.ofNullable(this.adminSelections.get(uniqueId));
    }
}
