package cc.elrolio.damascus.api.event.handler;

import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Optional;
import java.util.UUID;

import org.bukkit.inventory.ItemStack;

/**
 * Tracks at most one zone selection per player, keyed by player id, plus the wand item used to
 * make selections. Registering again for the same player is expected to replace the earlier
 * selection, and getSelection returns empty when none is held.
 */
public interface IEventSelectionHandler extends IBoundModule {
    
    /**
     * Registers a new selection for a player.
     * @param selection the selection to register
     */
    void registerSelection(
            final EventZoneSelectionWrapper selection
    );
    
    /**
     * Unregisters a selection for a player.
     * @param playerId the player id to unregister the selection for
     */
    void unregisterSelection(
            final UUID playerId
    );
    
    /**
     * Gets a selection for a player.
     * @param playerId the player id to get the selection for
     * @return the selection, or empty if not found
     */
    Optional<EventZoneSelectionWrapper> getSelection(
            final UUID playerId
    );
    
    /**
     * Gets the selection wand.
     * @return the selection wand
     */
    ItemStack getSelectionWand();
    
    /**
     * Checks if the provided itemstack is a selection wand.
     * @param item the item to check
     * @return true if the item is a selection wand, false otherwise
     */
    boolean isSelectionWand(
            final ItemStack item
    );
    
}
