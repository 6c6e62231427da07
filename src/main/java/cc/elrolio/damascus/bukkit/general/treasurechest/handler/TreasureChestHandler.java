/*
 * Keeps an in-memory registry of treasure chests keyed by lower-cased id, writing each chest to
 * the record store whenever its state changes, and one hologram per chest under the same key. load
 * fills the registry from stored records and creates the runnable, tick resets chests whose
 * cooldown has run out and refreshes holograms, and unload cancels the runnable, removes holograms
 * and saves every chest. open starts the cooldown, picks a random loot item and hands delivery to
 * the animation menu's completion callback. Chest lookups work either by id, ignoring case, or by
 * block position.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.api.treasurechest.repository.ITreasureChestRepository;
import cc.elrolio.damascus.api.treasurechest.wrapper.TreasureChestWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TreasureChestConfig;
import cc.elrolio.damascus.bukkit.general.hologram.ArmorStandHologram;
import cc.elrolio.damascus.bukkit.general.loot.LootItemCodec;
import cc.elrolio.damascus.bukkit.general.treasurechest.menu.TreasureChestAnimationMenu;
import cc.elrolio.damascus.bukkit.general.treasurechest.menu.TreasureChestRewardMenu;
import cc.elrolio.damascus.bukkit.general.treasurechest.runnable.TreasureChestRunnable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Owns treasure chest state — chests, loot tables, cooldowns, holograms and
 * opening a chest. Persistence goes through a {@link RecordStore}.
 */
public class TreasureChestHandler implements ITreasureChestHandler {

    public static final String LOG_PREFIX = "[TreasureChestHandler]";

    private final DamascusPlugin instance;
    private final RecordStore<String> recordStore;
    private final Logger logger;
    private final LootItemCodec lootItemCodec;

    /**
     * Insertion order is kept, so getChests and tick see chests in load or creation order; keys
     * are lower-cased while the wrapper keeps the original id casing.
     */
    private final Map<String, TreasureChestWrapper> chests = new LinkedHashMap<>();
    /**
     * Created lazily by updateHologram and keyed by the same lower-cased id as the chest map.
     */
    private final Map<String, ArmorStandHologram> holograms = new HashMap<>();

    /**
     * Null until load runs; unload cancels it and sets it back to null.
     */
    private TreasureChestRunnable runnable;

    public TreasureChestHandler(DamascusPlugin instance, ITreasureChestRepository repository, Logger logger) {
        // Convenience form that wraps the repository in a fresh RecordStore.
        this(instance, new RecordStore<>(repository, logger), logger);
    }

    public TreasureChestHandler(DamascusPlugin instance, RecordStore<String> recordStore, Logger logger) {
        this.instance = instance;
        this.recordStore = recordStore;
        this.logger = logger;
        this.lootItemCodec = new LootItemCodec(instance.getItemStackArraySerializer());
    }

    @Override
    public Collection<TreasureChestWrapper> getChests() {
        // Returns a new list, so callers cannot add or remove registry entries through it.
        return new ArrayList<>(chests.values());
    }

    @Override
    public Optional<TreasureChestWrapper> findChest(String id) {
        // Lower-casing the id makes "Gold" and "gold" find the same chest.
        return Optional.ofNullable(chests.get(id.toLowerCase()));
    }

    @Override
    public Optional<TreasureChestWrapper> findChest(Location location) {
        // Linear scan that compares the world and block coordinates only, so a click at 10.7,
        // 64.2, 5.9 matches a chest at block 10, 64, 5; the first match wins.
        return chests.values().stream()
                .filter(chest -> chest.getLocation().getWorld().equals(location.getWorld())
                        && chest.getLocation().getBlockX() == location.getBlockX()
                        && chest.getLocation().getBlockY() == location.getBlockY()
                        && chest.getLocation().getBlockZ() == location.getBlockZ())
                .findFirst();
    }

    @Override
    public Optional<TreasureChestWrapper> create(String id, Location location) {
        // Fails with an empty result if the id is taken, ignoring case, or if another chest
        // already occupies the block.
        if (chests.containsKey(id.toLowerCase()) || findChest(location).isPresent()) {
            return Optional.empty();
        }

        // Storing the block's location keeps the coordinates whole numbers.
        TreasureChestWrapper chest = new TreasureChestWrapper(id, location.getBlock().getLocation());
        chest.setRespawnSeconds(TreasureChestConfig.DEFAULT_RESPAWN_SECONDS);
        chests.put(id.toLowerCase(), chest);
        save(chest);
        updateHologram(chest);

        return Optional.of(chest);
    }

    @Override
    public boolean delete(String id) {
        // Returns false when no chest has the id; otherwise the hologram and the stored record are
        // removed as well.
        TreasureChestWrapper removed = chests.remove(id.toLowerCase());
        if (removed == null) {
            return false;
        }

        ArmorStandHologram hologram = holograms.remove(id.toLowerCase());
        if (hologram != null) {
            hologram.remove();
        }

        recordStore.remove(id.toLowerCase());
        return true;
    }

    @Override
    public void respawn(TreasureChestWrapper chest) {
        // Sets openedAt to 0, the same reset tick applies when a cooldown runs out.
        chest.setOpenedAt(0);
        save(chest);
        updateHologram(chest);
    }

    @Override
    public void saveLoot(TreasureChestWrapper chest, List<ItemStack> loot) {
        // Replaces the loot wholesale with clones, so later edits to the caller's stacks do not
        // change the stored loot.
        chest.getLoot().clear();
        loot.forEach(item -> chest.getLoot().add(item.clone()));
        save(chest);
    }

    @Override
    public OpenResult open(TreasureChestWrapper chest, Player player) {
        // Empty loot is checked first, so a chest without loot reports NO_LOOT even while it is on
        // cooldown.
        if (chest.getLoot().isEmpty()) {
            return OpenResult.NO_LOOT;
        }
        if (!chest.isReady()) {
            return OpenResult.ON_COOLDOWN;
        }

        // Start the cooldown before animating so a chest can only be claimed once.
        chest.setOpenedAt(System.currentTimeMillis());
        save(chest);
        updateHologram(chest);

        List<ItemStack> loot = chest.getLoot();
        // Each entry has equal odds (one in four with four items), and duplicate entries add
        // weight; the clone keeps the delivered stack separate from the stored one.
        ItemStack winner = loot.get(ThreadLocalRandom.current().nextInt(loot.size())).clone();

        // The reward is only given when the menu runs this callback; the cooldown has already been
        // saved by then.
        new TreasureChestAnimationMenu(instance, loot, winner, () -> deliver(player, winner)).openMenu(player);
        return OpenResult.OPENED;
    }

    private void deliver(Player player, ItemStack reward) {
        // An offline player receives nothing, and the chest's cooldown stays in effect.
        if (!player.isOnline()) {
            return;
        }

        ItemUtil.giveItem(player, reward.clone());

        // Uses the display name if the item has one, otherwise the material's enum name, such as
        // DIAMOND.
        String name = reward.hasItemMeta() && reward.getItemMeta().hasDisplayName()
                ? reward.getItemMeta().getDisplayName()
                : reward.getType().name();

        player.sendMessage(CC.chat(TreasureChestConfig.OPEN_MESSAGE.replace("%reward%", name)));
        // An empty broadcast template turns off the server-wide announcement.
        if (!TreasureChestConfig.OPEN_BROADCAST.isEmpty()) {
            instance.getServer().broadcastMessage(CC.chat(
                    TreasureChestConfig.OPEN_BROADCAST
                            .replace("%player%", player.getName())
                            .replace("%reward%", name)));
        }

        new TreasureChestRewardMenu(reward).openMenu(player);
    }

    public void tick() {
        for (TreasureChestWrapper chest : chests.values()) {
            // A chest still marked not ready whose remaining time is zero or less is reset, saved,
            // shown as ready and announced.
            if (!chest.isReady() && chest.getRemainingMillis() <= 0) {
                chest.setOpenedAt(0);
                save(chest);
                updateHologram(chest);

                if (!TreasureChestConfig.RESPAWNED_MESSAGE.isEmpty()) {
                    instance.getServer().broadcastMessage(CC.chat(
                            TreasureChestConfig.RESPAWNED_MESSAGE.replace("%id%", chest.getId())));
                }
            }

            // Cooling-down chests are refreshed every tick so the countdown moves; a ready chest
            // only gets a hologram if it has none, as after load, which creates none.
            if (!chest.isReady() || holograms.get(chest.getId().toLowerCase()) == null) {
                updateHologram(chest);
            }
        }
    }

    private void updateHologram(TreasureChestWrapper chest) {
        // With holograms disabled nothing is stored, so tick calls this for each chest and it
        // returns at once.
        if (!TreasureChestConfig.HOLOGRAM_ENABLED) {
            return;
        }

        List<String> template = chest.isReady() ? TreasureChestConfig.HOLOGRAM_READY
                : TreasureChestConfig.HOLOGRAM_COOLDOWN;
        // Remaining milliseconds are truncated to whole seconds, so 90500 ms becomes 90.
        String time = TimeUtil.formatLongIntoDetailedString(chest.getRemainingMillis() / 1000);

        List<String> lines = new ArrayList<>();
        template.forEach(line -> lines.add(line.replace("%time%", time)));

        ArmorStandHologram hologram = holograms.get(chest.getId().toLowerCase());
        if (hologram == null) {
            holograms.put(chest.getId().toLowerCase(),
                    new ArmorStandHologram(chest.getLocation().clone().add(0.5, 1.8, 0.5), lines));
        } else {
            hologram.setLines(lines);
        }
    }

    private void save(TreasureChestWrapper chest) {
        // The record is keyed by the lower-cased id but stores the original id, the encoded
        // location, respawn seconds, openedAt and the encoded loot.
        recordStore.save(chest.getId().toLowerCase(), DataRecord.create()
                .setString("id", chest.getId())
                .setString("location", LocationCodec.encode(chest.getLocation()))
                .setLong("respawn_seconds", chest.getRespawnSeconds())
                .setLong("opened_at", chest.getOpenedAt())
                .setString("loot", lootItemCodec.encode(chest.getLoot())));
    }

    @Override
    public void load() {
        for (DataRecord record : recordStore.loadAll()) {
            String id = record.getString("id", null);
            Location location = LocationCodec.decode(record.getString("location", ""));
            // A record without an id, or whose location decodes to null, is skipped without
            // logging.
            if (id == null || location == null) {
                continue;
            }

            TreasureChestWrapper chest = new TreasureChestWrapper(id, location);
            // Missing fields fall back to the configured default respawn time and an openedAt of
            // 0.
            chest.setRespawnSeconds(record.getLong("respawn_seconds", TreasureChestConfig.DEFAULT_RESPAWN_SECONDS));
            chest.setOpenedAt(record.getLong("opened_at", 0));
            chest.getLoot().addAll(lootItemCodec.decode(record.getString("loot", "")));
            chests.put(id.toLowerCase(), chest);
        }

        LogUtility.info(logger, "{} loaded {} treasure chests.", LOG_PREFIX, chests.size());
        // Holograms are not built here; the first tick creates them.
        this.runnable = new TreasureChestRunnable(instance, this);
    }

    @Override
    public void unload() {
        if (runnable != null) {
            runnable.cancel();
            runnable = null;
        }

        // Every chest is saved before the registry is cleared, so cooldowns and loot persist
        // across reloads.
        holograms.values().forEach(ArmorStandHologram::remove);
        holograms.clear();
        chests.values().forEach(this::save);
        chests.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Publishes this instance as the API's implementation of the handler interface.
        damascusAPI.bind(ITreasureChestHandler.class, this);
    }

    @Override
    public String getId() {
        return "TreasureChestHandler";
    }

}
