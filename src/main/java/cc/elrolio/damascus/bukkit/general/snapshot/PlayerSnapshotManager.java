/*
 * Saves a player's inventory, armor, location, game mode and vitals into a DataRecord, and later
 * writes them back onto the player. The record is kept in two places: an in-memory map keyed by
 * UUID and a RecordStore backed by a database repository. save fills both copies. restore prefers
 * the in-memory copy and falls back to storage, deletes the stored copy, wipes the player with
 * clear, then reapplies each field with a default for any that are missing. restorePersisted
 * restores only when storage holds a record and memory does not.
 */
package cc.elrolio.damascus.bukkit.general.snapshot;

import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

@RequiredArgsConstructor
public class PlayerSnapshotManager {

    public static final String LOG_PREFIX = "[PlayerSnapshotManager]";
    private final RecordStore<UUID> recordStore;
    private final ItemStackArraySerializer itemStackArraySerializer;
    private final Logger logger;
    /**
     * Entries are removed by restore, so a key here means a snapshot not yet restored. A
     * concurrent map allows access from several threads.
     */
    private final Map<UUID, DataRecord> snapshots = new ConcurrentHashMap<>();

    /**
     * Wraps the repository in a new RecordStore that logs through the same logger.
     */
    public PlayerSnapshotManager(IDatabaseRepository<UUID> repository, ItemStackArraySerializer itemStackArraySerializer, Logger logger) {
        this(new RecordStore<>(repository, logger), itemStackArraySerializer, logger);
    }

    /**
     * Looks only at the in-memory map, so a snapshot that exists only in storage reports false.
     */
    public boolean has(UUID uniqueId) {
        return this.snapshots.containsKey(uniqueId);
    }

    public void save(Player player) {
        // Item arrays are serialized to bytes and then Base64-encoded so they fit string fields.
        DataRecord record = DataRecord.create()
            .setString("contents", Base64.getEncoder().encodeToString(this.itemStackArraySerializer.serializeToBytes(player.getInventory().getContents())))
            .setString("armor", Base64.getEncoder().encodeToString(this.itemStackArraySerializer.serializeToBytes(player.getInventory().getArmorContents())))
            .setString("location", LocationCodec.encode(player.getLocation()))
            .setString("game_mode", player.getGameMode().name())
            .setDouble("health", player.getHealth())
            .setInt("food", player.getFoodLevel())
            .setInt("level", player.getLevel())
            .setDouble("exp", player.getExp())
            .setBoolean("allow_flight", player.getAllowFlight());
        // A second save for the same player replaces the in-memory entry.
        this.snapshots.put(player.getUniqueId(), record);
        this.recordStore.save(player.getUniqueId(), record);
    }

    public boolean restore(Player player) {
        // Removing, rather than reading, the entry means a second restore call can no longer find
        // it in memory.
        DataRecord record = this.snapshots.remove(player.getUniqueId());

        if (record == null) {
            record = this.recordStore.get(player.getUniqueId()).orElse(null);
        }

        if (record == null) {
            return false;
        }

        // The stored copy is deleted before anything is applied, so after this call neither copy
        // remains, even if later steps fail.
        this.recordStore.remove(player.getUniqueId());
        // The player is wiped first, so a failed inventory decode leaves them empty-handed rather
        // than keeping their current items.
        this.clear(player, GameMode.SURVIVAL);
        try {
            ItemStack[] contents = this.itemStackArraySerializer.deserialize(Base64.getDecoder().decode(record.getString("contents", "")));
            ItemStack[] armor = this.itemStackArraySerializer.deserialize(Base64.getDecoder().decode(record.getString("armor", "")));
            // fit pads or cuts the arrays to the inventory size and to four armor slots.
            player.getInventory().setContents(fit(contents, player.getInventory().getSize()));
            player.getInventory().setArmorContents(fit(armor, 4));
        } catch (InvalidProtocolBufferException | IllegalArgumentException ex) {
            LogUtility.error(this.logger, "{} Failed to restore the inventory of {}", LOG_PREFIX, player.getName());
        }

        Location location = LocationCodec.decode(record.getString("location", ""));
        // A location that cannot be decoded yields null, and the teleport is skipped.
        if (location != null) {
            player.teleport(location);
        }

        try {
            player.setGameMode(GameMode.valueOf(record.getString("game_mode", "SURVIVAL")));
        } catch (IllegalArgumentException ex) {
            // An unknown or malformed mode name falls back to survival.
            player.setGameMode(GameMode.SURVIVAL);
        }
        player.setAllowFlight(record.getBoolean("allow_flight", false));
        // Health is clamped between 1 and the max, so a stored 0 becomes 1, and a stored 30 with a
        // max of 20 becomes 20.
        player.setHealth(Math.min(player.getMaxHealth(), Math.max(1.0D, record.getDouble("health", 20.0D))));
        player.setFoodLevel(record.getInt("food", 20));
        player.setLevel(record.getInt("level", 0));
        // Exp is stored as a double and cast back to float.
        player.setExp((float) record.getDouble("exp", 0.0D));
        player.updateInventory();
        return true;
    }

    // Only restores snapshots that survived in storage without a matching in-memory entry.
    public boolean restorePersisted(Player player) {
        // An in-memory entry means the normal restore path owns this snapshot, so nothing is
        // touched and false is returned.
        if (this.snapshots.containsKey(player.getUniqueId())) {
            return false;
        }
        if (this.recordStore.get(player.getUniqueId()).isPresent()) {
            return this.restore(player);
        }
        return false;
    }

    /**
     * Resets the inventory, armor, potion effects, flight, health, food, saturation, fire, fall
     * distance and experience, then sets the given mode.
     */
    public void clear(Player player, GameMode gameMode) {
        player.getInventory().clear();
        player.getInventory().setArmorContents(new ItemStack[4]);
        for (PotionEffect effect : player.getActivePotionEffects()) {
            player.removePotionEffect(effect.getType());
        }
        player.setGameMode(gameMode);
        player.setAllowFlight(false);
        player.setFlying(false);
        player.setHealth(player.getMaxHealth());
        player.setFoodLevel(20);
        player.setSaturation(20.0F);
        player.setFireTicks(0);
        player.setFallDistance(0.0F);
        player.setLevel(0);
        player.setExp(0.0F);
        player.updateInventory();
    }

    /**
     * Returns a new array of exactly size slots. For example, 41 items at size 36 keeps the first
     * 36, while 4 items at size 36 leaves the last 32 slots null.
     */
    private ItemStack[] fit(ItemStack[] items, int size) {
        ItemStack[] fitted = new ItemStack[size];
        System.arraycopy(items, 0, fitted, 0, Math.min(items.length, size));
        return fitted;
    }
}
