package cc.elrolio.damascus.api.treasurechest.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.treasurechest.wrapper.TreasureChestWrapper;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * TreasureChestHandler interface.
 * Manages the treasure chests placed in the world, each tied to a location.
 */
public interface ITreasureChestHandler extends IBoundModule, ILoadable, IUnloadable {

    Collection<TreasureChestWrapper> getChests();

    Optional<TreasureChestWrapper> findChest(String id);

    /**
     * Resolves the chest placed at the location, if there is one.
     */
    Optional<TreasureChestWrapper> findChest(Location location);

    /**
     * Optional so a failed create, such as a taken id, can return empty.
     */
    Optional<TreasureChestWrapper> create(String id, Location location);

    /**
     * Returns false when nothing was deleted.
     */
    boolean delete(String id);

    /**
     * Puts the chest back to its ready state.
     */
    void respawn(TreasureChestWrapper chest);

    void saveLoot(TreasureChestWrapper chest, List<ItemStack> loot);

    /**
     * ON_COOLDOWN and NO_LOOT let the caller tell a waiting chest from an empty one.
     */
    OpenResult open(TreasureChestWrapper chest, Player player);

    /**
     * The outcome of handler treasure chest open method.
     */
    enum OpenResult {

        OPENED,
        ON_COOLDOWN,
        NO_LOOT

    }

}
