package cc.elrolio.damascus.api.crowbar;

import cc.elrolio.damascus.utilities.pair.Pair;

import org.bukkit.inventory.ItemStack;

/**
 * Service for handling crowbar-related operations
 */
public interface ICrowbarService {

    /**
     * Get a crowbar item
     * 
     * @return The crowbar ItemStack
     */
    ItemStack getCrowbar();

    /**
     * Check if an item is a valid crowbar
     * 
     * @param itemStack The item to check
     * @return true if the item is a crowbar
     */
    boolean isCrowbar(ItemStack itemStack);

    /**
     * Get the stored values of a crowbar
     * 
     * @param itemStack The crowbar ItemStack
     * @return A pair containing the crowbar's values
     */
    Pair<Integer, Integer> getCrowbarValues(ItemStack itemStack);

    /**
     * Update a crowbar's lore with new values
     * 
     * @param itemStack The crowbar to update
     * @param values The new values
     * @return true if the update was successful
     */
    boolean updateCrowbarLore(ItemStack itemStack, Pair<Integer, Integer> values);
}
