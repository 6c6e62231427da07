/*
 * Keeps each player's inventory restore profile in a cache and records a snapshot of their
 * inventory each time they die. Pre-login loads the profile from the database and caches it, or
 * caches a new empty one if none is stored. A death reads that cached profile, adds a serialized
 * snapshot and puts the result back. Quitting saves the cached profile and evicts it. The death
 * handler relies on pre-login having filled the cache; if it has not, it logs an error and records
 * nothing.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.listener;

import cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile;
import cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreCacheHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreSnapshotWrapper;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.PlayerInventory;

/**
 * The Lombok-generated constructor takes the final fields in declaration order. Each handler
 * re-checks them for null and logs an error and returns instead of throwing, so a missing
 * dependency disables only that handler.
 */
@RequiredArgsConstructor
public class InventoryRestoreListener implements Listener {

    private final IInventoryRestoreHandler inventoryRestoreHandler;
    private final ItemStackArraySerializer itemStackArraySerializer;
    private final Logger logger;

    /**
     * Prepended to every error this listener logs, so its messages can be told apart in the server
     * log.
     */
    public static final String LOG_PREFIX = "[InventoryRestoreListener]";

    /**
     * Locates an {@link InventoryRestoreProfile} for the player when they prelogin.
     *
     * @param event The event instance.
     */
    @EventHandler
    public void onAsyncPlayerPreLogin(AsyncPlayerPreLoginEvent event) {
        if (inventoryRestoreHandler == null) {
            LogUtility.error(logger, "{} IInventoryRestoreHandler is null", LOG_PREFIX);
            return;
        }

        IInventoryRestoreCacheHandler inventoryRestoreCacheHandler =
                inventoryRestoreHandler.getInventoryRestoreCacheHandler();
        if (inventoryRestoreCacheHandler == null) {
            LogUtility.error(logger, "{} IInventoryRestoreCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (itemStackArraySerializer == null) {
            LogUtility.error(logger, "{} ItemStackArraySerializer is null", LOG_PREFIX);
            return;
        }

        // Pre-login events carry only the connecting UUID, not a Player, so the profile is looked
        // up and keyed by it.
        UUID uuid = event.getUniqueId();

        // If it is already in the cache, don't bother querying the database.
        if (inventoryRestoreCacheHandler.getFromCache(uuid).isPresent()) return;

        // The cache is filled only inside this callback. Whichever branch runs, it ends with
        // exactly one profile cached for this UUID, which the death and quit handlers later read.
        inventoryRestoreHandler.getFromDatabase(uuid, wrapperOptional -> {
           if (wrapperOptional.isPresent()) {
               inventoryRestoreCacheHandler.addToCache(wrapperOptional.get());
           } else {
               // No stored profile was found, so create a new one.
               InventoryRestoreProfile newInventoryRestoreProfile = InventoryRestoreProfile.newBuilder()
                       .setUniqueId(uuid.toString())
                       .build();

               // Flagged as changed because nothing for this UUID came from storage, so the
               // profile exists only in memory until it is saved.
               InventoryRestoreProfileWrapper newInventoryRestoreProfileWrapper =
                       new InventoryRestoreProfileWrapper(newInventoryRestoreProfile, itemStackArraySerializer)
                               .setChanged(true);

               inventoryRestoreCacheHandler.addToCache(newInventoryRestoreProfileWrapper);
           }
        });
    }

    /**
     * Saves the {@link InventoryRestoreProfileWrapper} for the player to the database
     * and removes it from the cache when they quit.
     *
     * @param event The event instance.
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        if (inventoryRestoreHandler == null) {
            LogUtility.error(logger, "{} IInventoryRestoreHandler is null", LOG_PREFIX);
            return;
        }

        IInventoryRestoreCacheHandler inventoryRestoreCacheHandler =
                inventoryRestoreHandler.getInventoryRestoreCacheHandler();
        if (inventoryRestoreCacheHandler == null) {
            LogUtility.error(logger, "{} IInventoryRestoreCacheHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();

        // Saving happens before eviction, and only when a profile is cached. A player with no
        // cached profile quits with no database write.
        inventoryRestoreCacheHandler.getFromCache(uuid).ifPresent(profile -> {
            inventoryRestoreHandler.saveToDatabase(profile);
            inventoryRestoreCacheHandler.removeFromCache(uuid);
        });
    }

    /**
     * Modifies the {@link InventoryRestoreProfileWrapper} for the player when they
     * die.
     *
     * @param event The event instance.
     */
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        if (inventoryRestoreHandler == null) {
            LogUtility.error(logger, "{} IInventoryRestoreHandler is null", LOG_PREFIX);
            return;
        }

        IInventoryRestoreCacheHandler inventoryRestoreCacheHandler =
                inventoryRestoreHandler.getInventoryRestoreCacheHandler();
        if (inventoryRestoreCacheHandler == null) {
            LogUtility.error(logger, "{} IInventoryRestoreCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (itemStackArraySerializer == null) {
            LogUtility.error(logger, "{} ItemStackArraySerializer is null", LOG_PREFIX);
            return;
        }

        UUID uuid = player.getUniqueId();
        // A miss here means no profile was cached for this player at pre-login, so the death goes
        // unrecorded apart from the error log.
        Optional<InventoryRestoreProfileWrapper> profileWrapper = inventoryRestoreCacheHandler.getFromCache(uuid);
        if (!profileWrapper.isPresent()) {
            LogUtility.error(
                    logger, "{} Failed to find an InventoryRestoreProfileWrapper for {} in the cache", LOG_PREFIX, uuid
            );

            return;
        }

        // Create the snapshot to add
        PlayerInventory playerInventory = player.getInventory();

        // Each snapshot gets a fresh random UUID as its own id, separate from the player's UUID.
        // Main contents and armor contents are serialized separately, and the time is stored in
        // epoch milliseconds.
        InventoryRestoreSnapshot inventoryRestoreSnapshot = InventoryRestoreSnapshot.newBuilder()
                .setUniqueId(UUID.randomUUID().toString())
                .setContents(itemStackArraySerializer.serialize(playerInventory.getContents()))
                .setArmorContents(itemStackArraySerializer.serialize(playerInventory.getArmorContents()))
                .setTakenAt(System.currentTimeMillis())
                .build();

        InventoryRestoreSnapshotWrapper restoreSnapshotWrapper =
                new InventoryRestoreSnapshotWrapper(inventoryRestoreSnapshot, itemStackArraySerializer);

        InventoryRestoreProfileWrapper restoreProfileWrapper = profileWrapper.get();
        // Stops the count from growing past the limit. With a limit of 5 and 5 stored, the oldest
        // is dropped to leave 4, and the new one brings the count back to 5. With 3 stored,
        // nothing is dropped and the count becomes 4.
        if (restoreProfileWrapper.getTotalSnapshots() >= StaffModeConfig.MAX_INVENTORY_SNAPSHOTS_PER_PLAYER) {
            // Remove the oldest snapshot
            restoreProfileWrapper = restoreProfileWrapper.removeOldestSnapshot();
        }

        // Add the new snapshot
        restoreProfileWrapper = restoreProfileWrapper.addRestoreSnapshot(restoreSnapshotWrapper);

        // removeOldestSnapshot and addRestoreSnapshot each return the wrapper to use next, so the
        // last returned wrapper is the one put back into the cache.
        inventoryRestoreCacheHandler.addToCache(restoreProfileWrapper);
    }

}
