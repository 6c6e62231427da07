/*
 * Keeps a registry of placed automatic brewing stands keyed by block location, loads it from a
 * JSON file and drives every brewer from a timer that fires once per second. Each tick checks that
 * the block is still a brewing stand, advances running batches stage by stage, feeds finished
 * potions into a hopper directly below, refreshes open menus and periodically queues a save. A
 * batch starts by reserving bottles and ingredients out of the brewer's input slots, and removal
 * drops inputs, reserved items and stored potions at the block. Mutations set a dirty flag; saves
 * snapshot state on the calling thread and write it on one background thread, and unload waits for
 * a final write. load must run before tick, place or any save can do anything useful.
 */
package cc.elrolio.damascus.bukkit.general.brewer.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.brewer.IAutoBrewerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AutoBrewerConfig;
import cc.elrolio.damascus.bukkit.general.brewer.menu.AutoBrewerLayout;
import cc.elrolio.damascus.bukkit.general.brewer.menu.AutoBrewerMenu;
import cc.elrolio.damascus.bukkit.general.brewer.model.AutoBrewer;
import cc.elrolio.damascus.bukkit.general.brewer.potion.BrewerPotion;
import cc.elrolio.damascus.bukkit.general.brewer.potion.BrewerPotionAdapter;
import cc.elrolio.damascus.bukkit.general.brewer.recipe.AutoBrewerRecipes;
import cc.elrolio.damascus.bukkit.general.brewer.repository.AutoBrewerRepository;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.MenuHandler;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.BrewingStand;
import org.bukkit.block.Hopper;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

public final class AutoBrewerHandler implements IAutoBrewerHandler {
    /**
     * NBT boolean key that createItem stamps on items and isAutoBrewer checks; brewing stands
     * without it are treated as ordinary ones.
     */
    private static final String ITEM_TAG = "damascus_auto_brewer";

    private final DamascusPlugin plugin;
    private final AutoBrewerConfig sourceConfig;
    /**
     * Parsed copy of the source config, replaced only after reloadSettings has validated a
     * complete candidate.
     */
    @Getter
    private ConfigurationSection config;
    @Getter
    private final BrewerPotionAdapter potionAdapter = new BrewerPotionAdapter();
    /**
     * Keyed by AutoBrewer.locationKey, so at most one brewer exists per block; get, contains,
     * place and remove all go through this key.
     */
    private final Map<String, AutoBrewer> brewers = new HashMap<>();
    /**
     * One open menu per player UUID, added by opened and cleared by closed or closeViewers.
     */
    private final Map<UUID, AutoBrewerMenu> viewers = new HashMap<>();
    @Getter
    private AutoBrewerLayout layout;
    @Getter
    private AutoBrewerRecipes recipes;
    private AutoBrewerRepository repository;
    private ExecutorService writer;
    private BukkitTask task;
    /**
     * Set by changed() and cleared when saveAsync takes its snapshot.
     */
    private boolean dirty;
    /**
     * Written on the writer thread and read on the main thread; when set, the next saveAsync
     * writes again even if nothing changed.
     */
    private volatile boolean saveFailed;
    /**
     * Server ticks since the last periodic save, advanced by 20 on each tick call.
     */
    private long saveTicks;

    public AutoBrewerHandler(DamascusPlugin plugin) {
        this.plugin = plugin;
        this.sourceConfig = plugin.getConfigRegistrationHandler().getAutoBrewerConfig();
    }

    @Override
    public String getId() {
        return "AutoBrewerHandler";
    }

    @Override
    public void registerBindings(DamascusAPI api) {
        api.bind(IAutoBrewerHandler.class, this);
    }

    @Override
    public int getBrewerCount() {
        return brewers.size();
    }

    @Override
    public void load() {
        // Settings are loaded first so config is non-null before anything reads it; a duplicate
        // location throws before the writer and timer are created.
        reloadSettings();
        this.repository = new AutoBrewerRepository(plugin.getDataFolder().toPath().resolve("auto-brewers.json"),
                plugin.getItemStackSerializer());
        for (AutoBrewer brewer : repository.load()) {
            if (brewers.putIfAbsent(brewer.locationKey(), brewer) != null) {
                throw new IllegalStateException("Duplicate auto brewer location in stored data");
            }
        }
        // A single thread keeps writes in submission order; daemon so it cannot hold the JVM open.
        writer = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Damascus-AutoBrewer-Save");
            thread.setDaemon(true);
            return thread;
        });
        // First run after 20 ticks, then every 20 ticks; tick assumes this 20-tick step in all its
        // counters.
        task = plugin.getServer().getScheduler().runTaskTimer(plugin, this::tick, 20L, 20L);
    }

    @Override
    public void reloadSettings() {
        // Round-tripping through saveToString gives a detached copy, so any validation failure
        // below throws before config, layout or recipes are touched.
        ConfigurationSection candidate = YamlConfiguration.loadConfiguration(new StringReader(sourceConfig.saveToString()));
        AutoBrewerLayout nextLayout = new AutoBrewerLayout(candidate);
        // For example, a batch-size of 4 throws "settings.batch-size must be between 1 and 3" and
        // the previous settings stay live.
        requireRange(candidate, "settings.brew-seconds-per-stage", 1, 3600);
        requireRange(candidate, "settings.batch-size", 1, 3);
        requireRange(candidate, "settings.storage-capacity", 1, 1000000);
        requireRange(candidate, "settings.hopper-interval-ticks", 20, 72000);
        requireRange(candidate, "settings.hopper-items-per-transfer", 1, 64);
        requireRange(candidate, "settings.save-interval-seconds", 1, 3600);
        requireRange(candidate, "settings.max-give-amount", 1, 1000000);
        // Each listed menu entry must name a material that XMaterial recognises and the running
        // server supports.
        for (String key : new String[] {"filler", "bottles", "wart", "effect", "modifier", "splash", "info", "start",
                "running", "storage", "preview", "transfer"}) {
            String name = candidate.getString("menu." + key + ".material", "");
            XMaterial material = XMaterial.matchXMaterial(name).orElse(null);
            if (material == null || !material.isSupported()) {
                throw new IllegalArgumentException("Invalid menu material: " + name);
            }
        }
        AutoBrewerRecipes nextRecipes = new AutoBrewerRecipes(candidate,
                plugin.getConfigRegistrationHandler().getPotionsConfig(), potionAdapter, plugin.getLogger());
        // Open menus are closed before the swap because they were built from the old layout.
        closeViewers(null);
        config = candidate;
        layout = nextLayout;
        recipes = nextRecipes;
    }

    /**
     * getInt reads an absent or non-integer value as 0, which is below every minimum used here and
     * so also throws.
     */
    private void requireRange(ConfigurationSection candidate, String path, int minimum, int maximum) {
        int value = candidate.getInt(path);
        if (value < minimum || value > maximum) {
            throw new IllegalArgumentException(path + " must be between " + minimum + " and " + maximum);
        }
    }

    public boolean enabled() {
        return config.getBoolean("enabled");
    }

    @Override
    public ItemStack createItem(int amount) {
        // The amount must fit in a single stack of the brewing stand material.
        if (amount < 1 || amount > XMaterial.BREWING_STAND.parseMaterial().getMaxStackSize()) {
            throw new IllegalArgumentException("Invalid brewer stack amount");
        }
        ItemStack item = new ItemBuilder(XMaterial.BREWING_STAND, amount)
                .setName(config.getString("item.name"))
                .setLore(config.getStringList("item.lore"))
                .build();
        NBT.modify(item, nbt -> nbt.setBoolean(ITEM_TAG, true));
        return item;
    }

    @Override
    public boolean isAutoBrewer(ItemStack item) {
        // Both the material and the tag must match, so a renamed vanilla brewing stand is not
        // recognised.
        return item != null && item.getAmount() > 0 && XMaterial.matchXMaterial(item) == XMaterial.BREWING_STAND
                && NBT.get(item, nbt -> nbt.getBoolean(ITEM_TAG));
    }

    public AutoBrewer get(Block block) {
        return block == null ? null : brewers.get(AutoBrewer.locationKey(
                block.getWorld().getUID(), block.getX(), block.getY(), block.getZ()));
    }

    /**
     * Identity comparison: false for a stale reference whose location has since been removed or
     * taken by another brewer instance.
     */
    public boolean contains(AutoBrewer brewer) {
        return brewers.get(brewer.locationKey()) == brewer;
    }

    /**
     * The new brewer gets a random id and the placing player as owner, and is written at once
     * instead of waiting for the periodic save.
     */
    public void place(Block block, Player player) {
        AutoBrewer brewer = new AutoBrewer(UUID.randomUUID(), player.getUniqueId(),
                block.getWorld().getUID(), block.getX(), block.getY(), block.getZ());
        brewers.put(brewer.locationKey(), brewer);
        changed();
        saveAsync();
        message(player, "placed");
    }

    public boolean permitted(CommandSender sender, String action) {
        // An empty or missing permission node leaves the action open to every sender.
        String permission = config.getString("permissions." + action, "");
        if (permission.isEmpty() || sender.hasPermission(permission)) {
            return true;
        }
        message(sender, "no-permission");
        return false;
    }

    public boolean accessible(AutoBrewer brewer, Player player) {
        // Access is granted when owner-only is off, the player is the owner, or holds the bypass
        // node; an empty bypass node grants no bypass.
        String bypass = config.getString("permissions.bypass-owner", "");
        if (!config.getBoolean("settings.owner-only") || brewer.getOwner().equals(player.getUniqueId())
                || !bypass.isEmpty() && player.hasPermission(bypass)) {
            return true;
        }
        message(player, "owner-only");
        return false;
    }

    public void open(AutoBrewer brewer, Player player) {
        new AutoBrewerMenu(this, brewer, layout).openMenu(player);
    }

    public void opened(Player player, AutoBrewerMenu menu) {
        viewers.put(player.getUniqueId(), menu);
    }

    public void closed(Player player, AutoBrewerMenu menu) {
        // The two-argument remove drops the entry only if it still maps to this menu, so a late
        // close from an older menu cannot unregister a newer one.
        viewers.remove(player.getUniqueId(), menu);
    }

    private void closeViewers(AutoBrewer brewer) {
        // A null brewer closes every viewer, otherwise only viewers of that brewer; iteration runs
        // over a copy because entries are removed inside the loop.
        for (Map.Entry<UUID, AutoBrewerMenu> entry : new ArrayList<>(viewers.entrySet())) {
            if (brewer != null && entry.getValue().getBrewer() != brewer) {
                continue;
            }
            Player player = plugin.getServer().getPlayer(entry.getKey());
            // The inventory is closed only if the player is still on this menu, so a player who
            // moved to another menu is not interrupted.
            if (player != null && MenuHandler.getInstance().getMenu(player) == entry.getValue()) {
                player.closeInventory();
            }
            viewers.remove(entry.getKey());
        }
    }

    /**
     * Refreshes only online players viewing this exact brewer instance.
     */
    public void refresh(AutoBrewer brewer) {
        for (Map.Entry<UUID, AutoBrewerMenu> entry : viewers.entrySet()) {
            if (entry.getValue().getBrewer() == brewer) {
                Player player = plugin.getServer().getPlayer(entry.getKey());
                if (player != null) {
                    entry.getValue().refresh(player);
                }
            }
        }
    }

    public void changed() {
        dirty = true;
    }

    public void start(AutoBrewer brewer, Player player) {
        if (!enabled()) {
            message(player, "disabled");
            return;
        }
        // An already reserved batch, for example after a pause, resumes without consuming more
        // inputs; otherwise beginBatch's error string is sent as the message key.
        if (!brewer.hasBatch()) {
            String error = beginBatch(brewer);
            if (error != null) {
                message(player, error);
                return;
            }
        }
        brewer.setRunning(true);
        changed();
        message(player, "started");
        refresh(brewer);
    }

    /**
     * Only the running flag changes; reserved items and stage progress are kept for a later start.
     */
    public void pause(AutoBrewer brewer, Player player) {
        brewer.setRunning(false);
        changed();
        message(player, "stopped");
        refresh(brewer);
    }

    /**
     * Returns null on success or a messages key on failure; all checks run before any reservation,
     * so a failure leaves the inputs untouched.
     */
    private String beginBatch(AutoBrewer brewer) {
        // Example: batch-size 3 with 2 bottles gives amount 2, which fails as no-resources when
        // require-full-batch is on.
        int amount = Math.min(brewer.bottles(), config.getInt("settings.batch-size"));
        if (amount == 0 || config.getBoolean("settings.require-full-batch")
                && amount < config.getInt("settings.batch-size")
                || brewer.getInputs()[3] == null || brewer.getInputs()[4] == null) {
            return "no-resources";
        }
        List<BrewerPotion> plan = recipes.plan(brewer.getInputs());
        if (plan.isEmpty()) {
            return "invalid-recipe";
        }
        // Long addition keeps a stored count near the int limit from overflowing; e.g. capacity
        // 100, stored 99 and amount 2 gives storage-full.
        if ((long) brewer.stored() + amount > config.getInt("settings.storage-capacity")) {
            return "storage-full";
        }
        int remaining = amount;
        // Bottles come from slots 0 to 2 in order; slots holding 1, 0 and 5 with amount 3 give 1
        // from slot 0 and 2 from slot 2.
        for (int i = 0; i < 3 && remaining > 0; i++) {
            ItemStack input = brewer.getInputs()[i];
            if (input != null) {
                int take = Math.min(remaining, input.getAmount());
                reserve(brewer, i, take);
                remaining -= take;
            }
        }
        // Each present ingredient in slots 3 to 6 consumes exactly one item per batch, whatever
        // the bottle count.
        for (int i = 3; i < 7; i++) {
            if (brewer.getInputs()[i] != null) {
                reserve(brewer, i, 1);
            }
        }
        brewer.getStages().addAll(plan);
        brewer.setStage(0);
        brewer.setBatchAmount(amount);
        // The stage timer is in server ticks: 10 seconds per stage gives 200.
        brewer.setRemainingTicks(config.getInt("settings.brew-seconds-per-stage") * 20L);
        changed();
        return null;
    }

    /**
     * Moves a clone of the given amount into the reserved list; a slot emptied to zero becomes
     * null so later null checks treat it as empty. amount must not exceed the slot's count.
     */
    private void reserve(AutoBrewer brewer, int index, int amount) {
        ItemStack input = brewer.getInputs()[index];
        ItemStack reserved = input.clone();
        reserved.setAmount(amount);
        brewer.getReserved().add(reserved);
        input.setAmount(input.getAmount() - amount);
        if (input.getAmount() == 0) {
            brewer.getInputs()[index] = null;
        }
    }

    public void tick() {
        // Iterates a copy because remove can drop entries from brewers during the loop.
        for (AutoBrewer brewer : new ArrayList<>(brewers.values())) {
            World world = plugin.getServer().getWorld(brewer.getWorld());
            // Shifting by 4 turns block coordinates into chunk coordinates; brewers in unloaded
            // chunks are skipped, so their timers and hopper counters stay frozen.
            if (world == null || !world.isChunkLoaded(brewer.getX() >> 4, brewer.getZ() >> 4)) {
                continue;
            }
            Block block = world.getBlockAt(brewer.getX(), brewer.getY(), brewer.getZ());
            // A brewer whose block is no longer a brewing stand is removed, dropping its contents
            // but not the brewer item.
            if (!(block.getState() instanceof BrewingStand)) {
                try {
                    remove(brewer, block, false);
                } catch (IllegalStateException exception) {
                    // The brewer is kept so that its stored potions are not lost, and the rest of
                    // the tick carries on.
                    plugin.getLogger().log(Level.WARNING, "[AutoBrewer] " + exception.getMessage());
                }
                continue;
            }
            // While disabled, loaded brewers are still checked for a missing block but neither
            // brew nor transfer.
            if (!enabled()) {
                continue;
            }
            if (brewer.isRunning()) {
                if (!brewer.hasBatch()) {
                    if (beginBatch(brewer) != null) {
                        brewer.setRunning(false);
                        changed();
                    }
                } else {
                    // Each call subtracts 20 ticks, clamped at zero; 200 remaining ticks reach
                    // zero after 10 calls.
                    brewer.setRemainingTicks(Math.max(0L, brewer.getRemainingTicks() - 20L));
                    if (brewer.getRemainingTicks() == 0L) {
                        // After the last stage the batch is finished and the next one is tried at
                        // once; if it cannot start, the brewer stops. Earlier stages advance and
                        // reset the timer.
                        if (brewer.getStage() + 1 == brewer.getStages().size()) {
                            brewer.finishBatch();
                            if (beginBatch(brewer) != null) {
                                brewer.setRunning(false);
                            }
                        } else {
                            brewer.setStage(brewer.getStage() + 1);
                            brewer.setRemainingTicks(config.getInt("settings.brew-seconds-per-stage") * 20L);
                        }
                    }
                    // Marked changed every call while a batch runs so the countdown is included in
                    // saves.
                    changed();
                }
            }
            // Runs whether or not the brewer is brewing; a hopper interval of 40 transfers on
            // every second call.
            brewer.setHopperTicks(brewer.getHopperTicks() + 20L);
            if (brewer.getHopperTicks() >= config.getInt("settings.hopper-interval-ticks")) {
                brewer.setHopperTicks(0L);
                transfer(brewer);
            }
        }
        // Every viewer is refreshed each call so on-screen countdowns move.
        for (Map.Entry<UUID, AutoBrewerMenu> entry : viewers.entrySet()) {
            Player player = plugin.getServer().getPlayer(entry.getKey());
            if (player != null) {
                entry.getValue().refresh(player);
            }
        }
        saveTicks += 20L;
        // A save interval of 30 seconds is 600 ticks, so saveAsync runs on every 30th call and
        // still skips when nothing is dirty.
        if (saveTicks >= config.getInt("settings.save-interval-seconds") * 20L) {
            saveTicks = 0L;
            saveAsync();
        }
    }

    /**
     * Looks only at the block directly below the brewer; returns null if the world or chunk is not
     * loaded or that block is not a hopper.
     */
    public Hopper hopper(AutoBrewer brewer) {
        World world = plugin.getServer().getWorld(brewer.getWorld());
        if (world == null || !world.isChunkLoaded(brewer.getX() >> 4, brewer.getZ() >> 4)) {
            return null;
        }
        BlockState state = world.getBlockAt(brewer.getX(), brewer.getY() - 1, brewer.getZ()).getState();
        return state instanceof Hopper ? (Hopper) state : null;
    }

    private void transfer(AutoBrewer brewer) {
        // Skipped when hopper transfer is off, this brewer's transfer is paused, or nothing is
        // stored.
        if (!config.getBoolean("settings.hopper-enabled") || brewer.isTransferPaused() || brewer.getStorage().isEmpty()) {
            return;
        }
        Hopper hopper = hopper(brewer);
        if (hopper == null) {
            return;
        }
        withdraw(brewer, hopper.getInventory(), config.getInt("settings.hopper-items-per-transfer"));
    }

    /**
     * Creates potions one item at a time until maximum items have moved across all types; a
     * rejected item stops that type but the next type is still tried, and entries are updated or
     * removed through the iterator.
     */
    public int withdraw(AutoBrewer brewer, Inventory destination, int maximum) {
        int transferred = 0;
        Iterator<Map.Entry<BrewerPotion, Integer>> iterator = brewer.getStorage().entrySet().iterator();
        while (iterator.hasNext() && transferred < maximum) {
            Map.Entry<BrewerPotion, Integer> entry = iterator.next();
            // A potion the adapter cannot recreate as an item is skipped and keeps its count.
            if (!potionAdapter.supports(entry.getKey())) {
                // Unsupported potions stay in storage.
                continue;
            }
            int amount = entry.getValue();
            while (amount > 0 && transferred < maximum) {
                ItemStack item = potionAdapter.create(entry.getKey());
                if (!destination.addItem(item).isEmpty()) {
                    break;
                }
                amount--;
                transferred++;
            }
            if (amount == 0) {
                iterator.remove();
            } else {
                entry.setValue(amount);
            }
        }
        if (transferred > 0) {
            changed();
        }
        return transferred;
    }

    public void remove(AutoBrewer brewer, Block block, boolean dropBrewer) {
        closeViewers(brewer);
        // This check runs before the brewer is unregistered, so on a throw nothing is removed or
        // dropped, though its viewers are already closed.
        for (BrewerPotion potion : brewer.getStorage().keySet()) {
            // Refuse removal rather than lose stored potions that cannot be recreated as items.
            if (!potionAdapter.supports(potion)) {
                throw new IllegalStateException("Cannot remove brewer containing unsupported stored potion: " + potion.key());
            }
        }
        brewers.remove(brewer.locationKey());
        // Offset to the block centre so drops spawn inside the block space rather than on a
        // corner.
        Location location = block.getLocation().add(0.5, 0.5, 0.5);
        for (ItemStack item : brewer.getInputs()) {
            if (item != null) {
                block.getWorld().dropItemNaturally(location, item.clone());
            }
        }
        for (ItemStack item : brewer.getReserved()) {
            block.getWorld().dropItemNaturally(location, item.clone());
        }
        // Each stored potion is dropped as its own item, so a count of 5 creates 5 drops.
        for (Map.Entry<BrewerPotion, Integer> entry : brewer.getStorage().entrySet()) {
            for (int i = 0; i < entry.getValue(); i++) {
                block.getWorld().dropItemNaturally(location, potionAdapter.create(entry.getKey()));
            }
        }
        // tick passes false here, since the brewer block itself is already gone.
        if (dropBrewer) {
            block.getWorld().dropItemNaturally(location, createItem(1));
        }
        changed();
        saveAsync();
    }

    public void message(CommandSender sender, String key) {
        // A missing or empty message sends nothing, which lets config silence individual messages.
        String text = config.getString("messages." + key, "");
        if (!text.isEmpty()) {
            sender.sendMessage(CC.chat(text));
        }
    }

    private void saveAsync() {
        // Returns before load has created the writer, and when nothing changed and the last write
        // succeeded.
        if (writer == null || !dirty && !saveFailed) {
            return;
        }
        // The snapshot is taken on the calling thread so the writer thread never reads the brewers
        // map; flags are cleared first so changes made during the write mark it dirty again.
        String snapshot = repository.snapshot(brewers.values());
        dirty = false;
        saveFailed = false;
        writer.execute(() -> {
            try {
                repository.write(snapshot);
            } catch (IOException exception) {
                // Setting this makes the next saveAsync write even if nothing else changed.
                saveFailed = true;
                plugin.getLogger().log(Level.SEVERE, "[AutoBrewer] Unable to save brewers; will retry", exception);
            }
        });
    }

    @Override
    public void unload() {
        // The timer is cancelled first so no tick changes state during the final save.
        if (task != null) {
            task.cancel();
            task = null;
        }
        closeViewers(null);
        // No writer means load never created one, so there is nothing to flush.
        if (writer == null) {
            return;
        }
        try {
            // The final write is unconditional, ignoring dirty, and queues behind any pending
            // saves on the single thread; the wait is capped at 30 seconds.
            String snapshot = repository.snapshot(brewers.values());
            writer.submit(() -> {
                repository.write(snapshot);
                return null;
            }).get(30L, TimeUnit.SECONDS);
        } catch (InterruptedException exception) {
            Thread.currentThread().interrupt();
            plugin.getLogger().log(Level.SEVERE, "[AutoBrewer] Final save interrupted", exception);
        } catch (Exception exception) {
            plugin.getLogger().log(Level.SEVERE, "[AutoBrewer] Final save failed", exception);
        } finally {
            // Shut down whatever the outcome; writer becomes null so any later saveAsync returns
            // at once.
            writer.shutdown();
            writer = null;
        }
    }
}
