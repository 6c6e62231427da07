package cc.elrolio.damascus.api.treasurecove.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * Handler for Treasure Cove.
 */
public interface ITreasureCoveHandler extends IBoundModule, ILoadable, IUnloadable
{
    /**
     * Gets the region of the treasure cove.
     *
     * @return The outlined region.
     */
    Optional<CuboidWrapper> getRegion();

    /**
     * Sets the region the Treasure Cove is in.
     *
     * @param region The region the cove is in.
     */
    void setRegion(CuboidWrapper region);

    /**
     * Checks if a location is within the treasure cove.
     *
     * @param location The location being checked
     *
     * @return If the location is within the cove
     */
    boolean isInCove(Location location);

    /**
     * Gets the chest locations used for the Treasure Cove.
     *
     * @return The chest locations.
     */
    Collection<Location> getChestLocations();

    /**
     * Gets the position of the central chest.
     *
     * @return The position of the central chest
     */
    Optional<Location> getCentralChest();


    /**
     * Sets the position of the central chest.
     *
     * @param chest The central chest.
     */
    void setCentralChest(Location chest);

    /**
     * Updates the blocks found within the region, updating the Chest blocks.
     */
    int rescanChests();

    /**
     * Respawns all the chests
     */
    int respawnChests();

    /**
     * Regenerates the central chest.
     *
     * @return Whether the central chest was regenerated
     */
    boolean regenCentralChest();

    /**
     * Save the provided loot based on a key
     */
    void saveLoot(String lootTable, List<ItemStack> itemStacks);

    /**
     * Loads the stored loot based on a key
     */
    List<ItemStack> loadLoot(String lootTable);

    /**
     * Saves all handled data to the database
     */
    void save();

}
