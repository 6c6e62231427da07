/*
 * Keeps one treasure cove's state: a cuboid region, the regular chest locations scanned inside it,
 * one central chest, and the times of the last regular and central refills. All of it is persisted
 * as a single record under a fixed key through a RecordStore, and named loot tables are held by a
 * LootTableStore built on that same store. Most mutators end by calling save, so the stored record
 * follows each change. load must run first: it restores the record and creates the respawn and
 * save tasks. Those tasks are handed this handler, and tickRespawns refills and announces once the
 * configured intervals pass; unload cancels the tasks, saves and clears the chest list.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.api.treasurecove.repository.ITreasureCoveRepository;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TreasureCoveConfig;
import cc.elrolio.damascus.bukkit.general.loot.LootItemCodec;
import cc.elrolio.damascus.bukkit.general.loot.LootTableStore;
import cc.elrolio.damascus.bukkit.general.treasurecove.runnable.TreasureCoveRespawnTask;
import cc.elrolio.damascus.bukkit.general.treasurecove.runnable.TreasureCoveSaveTask;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidCodec;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.inventory.ItemStack;

public class TreasureCoveHandler implements ITreasureCoveHandler {
    
    public static final String LOG_PREFIX = "[TreasureCoveHandler]";
    /**
     * The whole cove state (region, central chest, chest list, timestamps) is written and read
     * under this one key.
     */
    private static final String STATE_KEY = "cove";
    
    private final DamascusPlugin instance;
    private final RecordStore<String> recordStore;
    private final Logger logger;
    
    private final LootTableStore lootTableStore;
    /**
     * Block locations of regular chests only; setCentralChest and rescanChests both keep the
     * central chest out of this list so it never gets regular loot. load appends to it without
     * clearing, which is why unload clears it.
     */
    private final List<Location> chestLocations = new ArrayList<>();
    
    private CuboidWrapper region;
    private Location centralChest;
    /**
     * Epoch milliseconds of the last refill, compared against the configured interval in
     * tickRespawns; load sets both timestamps before the tasks exist.
     */
    private long lastChestRespawn;
    private long lastCentralRespawn;
    
    private TreasureCoveRespawnTask respawnTask;
    private TreasureCoveSaveTask saveTask;
    
    public TreasureCoveHandler(final DamascusPlugin instance, final ITreasureCoveRepository repository,
            final Logger logger) {
        // Wraps the repository in a RecordStore so both constructors share one storage path.
        this(instance, new RecordStore<>(repository, logger), logger);
    }
    
    public TreasureCoveHandler(final DamascusPlugin instance, final RecordStore<String> recordStore,
            final Logger logger) {
        this.instance = instance;
        this.recordStore = recordStore;
        this.logger = logger;
        // Loot tables are encoded with the plugin's item stack array serializer and stored through
        // the same record store as the cove state.
        this.lootTableStore = new LootTableStore(recordStore, new LootItemCodec(instance.getItemStackArraySerializer()));
    }
    
    @Override
    public Optional<CuboidWrapper> getRegion() {
        return Optional.ofNullable(this.region);
    }
    
    @Override
    public void setRegion(final CuboidWrapper region) {
        this.region = region;
        save();
    }
    
    @Override
    public boolean isInCove(final Location location) {
        // The region and world checks run before contains, so an unset region or a world-less
        // location simply reports false.
        return this.region != null
                && location.getWorld() != null
                && this.region.contains(location);
    }
    
    @Override
    public Collection<Location> getChestLocations() {
        // Returns a copy, so callers can't add or remove chests behind the handler's back.
        return new ArrayList<>(this.chestLocations);
    }
    
    @Override
    public Optional<Location> getCentralChest() {
        return Optional.ofNullable(this.centralChest);
    }
    
    @Override
    public void setCentralChest(final Location location) {
        // Snapping to the block's location keeps whole-block coordinates, so isCentral and the
        // encoded form match the block itself, not a point inside it.
        this.centralChest = location.getBlock().getLocation();
        this.chestLocations.removeIf(this::isCentral);
        save();
    }
    
    /**
     * Compares world and block coordinates rather than whole Location objects, so a location with
     * fractional coordinates or a different yaw and pitch still matches the central chest's block.
     */
    private boolean isCentral(final Location location) {
        return this.centralChest != null
                && this.centralChest.getWorld().equals(location.getWorld())
                && this.centralChest.getBlockX() == location.getBlockX()
                && this.centralChest.getBlockY() == location.getBlockY()
                && this.centralChest.getBlockZ() == location.getBlockZ();
    }
    
    @Override
    public int rescanChests() {
        // The list is cleared first, so with no region it ends empty and 0 is returned without
        // saving.
        this.chestLocations.clear();
        if (this.region == null) {
            return 0;
        }
        
        // Every block in the region is checked; each chest block except the central one is
        // recorded.
        for (final Block block : this.region.getBlocks()) {
            if (XSeriesUtil.isType(block, XMaterial.CHEST) && !isCentral(block.getLocation())) {
                this.chestLocations.add(block.getLocation());
            }
        }
        save();
        return this.chestLocations.size();
    }
    
    @Override
    public int respawnChests() {
        // The table is loaded once and shared by all chests; fill clones each item it places, so
        // chests never share ItemStack instances.
        final List<ItemStack> loot = this.lootTableStore.load(TreasureCoveConfig.CHEST_LOOT_TABLE_NAME);
        int refilled = 0;
        // Only locations whose block is still a chest count toward the result, but the timestamp
        // and save happen even when none were refilled.
        for (final Location location : this.chestLocations) {
            if (fill(location, loot, TreasureCoveConfig.CHEST_ITEMS_MIN, TreasureCoveConfig.CHEST_ITEMS_MAX)) {
                refilled++;
            }
        }
        this.lastChestRespawn = System.currentTimeMillis();
        save();
        return refilled;
    }
    
    @Override
    public boolean regenCentralChest() {
        // With no central chest set the fill is skipped and false is returned, yet the timestamp
        // is still moved to now.
        final boolean filled = this.centralChest != null && fill(this.centralChest,
                this.lootTableStore.load(TreasureCoveConfig.CENTRAL_CHEST_LOOT_TABLE_NAME),
                TreasureCoveConfig.CENTRAL_CHEST_ITEMS_MIN,
                TreasureCoveConfig.CENTRAL_CHEST_ITEMS_MAX);
        this.lastCentralRespawn = System.currentTimeMillis();
        save();
        return filled;
    }
    
    /**
     * Returns false only when the block is no longer a chest; otherwise the inventory is emptied
     * first, and an empty loot table leaves it empty and still returns true.
     */
    private boolean fill(final Location location, final List<ItemStack> loot, final int min, final int max) {
        final BlockState state = location.getBlock().getState();
        if (!(state instanceof Chest)) {
            LogUtility.warn(this.logger,
                    "{} Chest at {} is not a chest",
                    LOG_PREFIX,
                    LocationCodec.encode(location));
            return false;
        }
        
        final Chest chest = (Chest) state;
        // getBlockInventory is this block's own inventory, so for a double chest only this half is
        // cleared and filled.
        chest.getBlockInventory().clear();
        if (loot.isEmpty()) {
            return true;
        }
        
        // The random count falls between max(1, min) and max(1, min, max), inclusive, so a zero or
        // inverted range still asks for at least one item. For example, min 3 and max 1 always
        // gives 3.
        final int amount = ThreadLocalRandom.current().nextInt(Math.max(1, min), Math.max(Math.max(1, min), max) + 1);
        final int size = chest.getBlockInventory().getSize();
        for (int index = 0; index < amount; index++) {
            // Items are drawn with replacement. Each is placed from a random start slot, probing
            // forward and wrapping at the end; for example, with 27 slots and slot 26 taken, slot
            // 0 is tried next.
            final ItemStack item = loot.get(ThreadLocalRandom.current().nextInt(loot.size())).clone();
            int slot = ThreadLocalRandom.current().nextInt(size);
            int attempt = 0;
            while (attempt < size && chest.getBlockInventory().getItem(slot) != null) {
                slot = (slot + 1) % size;
                attempt++;
            }
            // After size probes with no free slot the item is dropped, so asking for more items
            // than the chest has slots just fills it.
            if (chest.getBlockInventory().getItem(slot) == null) {
                chest.getBlockInventory().setItem(slot, item);
            }
        }
        return true;
    }
    
    @Override
    public void saveLoot(final String name, final List<ItemStack> loot) {
        this.lootTableStore.save(name, loot);
    }
    
    @Override
    public List<ItemStack> loadLoot(final String name) {
        return this.lootTableStore.load(name);
    }
    
    /**
     * Each interval is converted from seconds to milliseconds with a long multiply, e.g. 600
     * seconds becomes 600000; an empty chest list or unset central chest skips that refill and
     * leaves its timestamp unchanged.
     */
    public void tickRespawns() {
        final long now = System.currentTimeMillis();
        if (!this.chestLocations.isEmpty()
                && now - this.lastChestRespawn >= TreasureCoveConfig.CHEST_RESPAWN_SECONDS * 1000L) {
            respawnChests();
            announce(TreasureCoveConfig.ANNOUNCE_RESPAWN_MESSAGE);
        }
        if (this.centralChest != null
                && now - this.lastCentralRespawn >= TreasureCoveConfig.CENTRAL_CHEST_RESPAWN_SECONDS * 1000L) {
            regenCentralChest();
            announce(TreasureCoveConfig.ANNOUNCE_CENTRAL_RESPAWN_MESSAGE);
        }
    }
    
    private void announce(final String message) {
        // An empty configured message turns off the broadcast while the refill still happens.
        if (!message.isEmpty()) {
            this.instance.getServer().broadcastMessage(CC.chat(message));
        }
    }
    
    @Override
    public void save() {
        final List<String> chests = new ArrayList<>();
        this.chestLocations.forEach(location -> chests.add(LocationCodec.encode(location)));
        final DataRecord record = DataRecord.create()
                .setStringList("chests", chests)
                .setLong("last_chest_respawn", this.lastChestRespawn)
                .setLong("last_central_respawn", this.lastCentralRespawn);
        // Region and central chest are written only when set, so load finds them absent and reads
        // its empty defaults.
        if (this.region != null) {
            record.setString("region", CuboidCodec.encode(this.region));
        }
        if (this.centralChest != null) {
            record.setString("central", LocationCodec.encode(this.centralChest));
        }
        this.recordStore.save(STATE_KEY, record);
    }
    
    @Override
    public void load() {
        final Optional<DataRecord> optional = this.recordStore.get(STATE_KEY);
        if (optional.isPresent()) {
            final DataRecord record = optional.get();
            // Missing timestamps default to now, so a fresh or older record waits a full interval
            // before the first automatic refill.
            this.region = CuboidCodec.decode(record.getString("region", ""));
            this.centralChest = LocationCodec.decode(record.getString("central", ""));
            this.lastChestRespawn = record.getLong("last_chest_respawn", System.currentTimeMillis());
            this.lastCentralRespawn = record.getLong("last_central_respawn", System.currentTimeMillis());
            for (final String encoded : record.getStringList("chests")) {
                final Location location = LocationCodec.decode(encoded);
                // Entries that decode to null are dropped rather than stored.
                if (location != null) {
                    this.chestLocations.add(location);
                }
            }
        } else {
            this.lastChestRespawn = System.currentTimeMillis();
            this.lastCentralRespawn = System.currentTimeMillis();
        }
        
        LogUtility.info(this.logger,
                "{} loaded {} treasure cove chests.",
                LOG_PREFIX,
                this.chestLocations.size());
        // The tasks only exist after load; unload is what cancels them.
        this.respawnTask = new TreasureCoveRespawnTask(this.instance, this);
        this.saveTask = new TreasureCoveSaveTask(this.instance, this);
    }
    
    @Override
    public void unload() {
        // The null checks let unload run before load or twice without failing.
        if (this.respawnTask != null) {
            this.respawnTask.cancel();
            this.respawnTask = null;
        }
        if (this.saveTask != null) {
            this.saveTask.cancel();
            this.saveTask = null;
        }
        // Saving happens before the list is cleared, so the stored record keeps the chest
        // locations.
        save();
        this.chestLocations.clear();
    }
    
    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        // Binds this instance under the interface, which is how the command registration handler
        // later retrieves it through DamascusAPI.get.
        damascusAPI.bind(ITreasureCoveHandler.class, this);
    }
    
    @Override
    public String getId() {
        return "TreasureCoveHandler";
    }
}
