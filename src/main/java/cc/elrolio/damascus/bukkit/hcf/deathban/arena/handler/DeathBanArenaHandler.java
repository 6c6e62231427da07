/*
 * Runs a holding arena for death-banned players. On load, stored progress records are decoded into
 * the shared cache, and a repeating task then checks each cached player who is online. Depending
 * on their ban and kill count, that player is either revived or put back into the arena world. In
 * the arena, kills between banned participants raise the killer's count, and a life can be spent
 * once a cooldown has passed. Reviving teleports the player to the exit world, lifts every
 * deathban entry for them, gives them the starting timer paused and deletes their progress. The
 * ready and closed flags keep actions from running before loading finishes or after unloading
 * begins.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.arena.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer;
import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaCacheHandler;
import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.api.deathban.arena.repository.IDeathBanArenaRepository;
import cc.elrolio.damascus.api.deathban.arena.wrapper.DeathBanArenaPlayerWrapper;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.config.DeathBanArenaConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitTask;

@Getter
@RequiredArgsConstructor
public class DeathBanArenaHandler implements IDeathBanArenaHandler {

    private final JavaPlugin instance;
    private final World arenaWorld;
    private final World exitWorld;
    private final IDeathBanArenaCacheHandler deathBanArenaCacheHandler;
    private final IDeathBanArenaRepository databaseRepository;
    private final IDeathBanHandler deathBanHandler;
    private final ILivesHandler livesHandler;
    private final ITimerHandler timerHandler;
    private final IKitHandler kitHandler;
    private final Logger logger;
    /**
     * Set to true only by the load callback, after the cache has been filled. Most public actions
     * and the tick return early while it is false.
     */
    @Getter(onMethod = @__({@Override}))
    private volatile boolean ready;
    /**
     * Set by unload under the same lock the load callback takes, so a late callback neither fills
     * the cache nor sets ready.
     */
    private volatile boolean closed;
    private BukkitTask task;
    /**
     * Holds a player's id only while revive's exit teleport is running; isLeaving exposes it to
     * other code.
     */
    private final Set<UUID> leaving = new HashSet<>();

    @Override
    public String getId() {
        return "DeathBanArenaHandler";
    }

    @Override
    public Collection<String> getDependencies() {
        return Arrays.asList("DeathBanHandler", "LivesHandler", "TimerHandler", "KitHandler");
    }

    @Override
    public void registerBindings(DamascusAPI api) {
        api.bind(IDeathBanArenaHandler.class, this);
    }

    @Override
    public void load() {
        // The repository answers through a callback, which can arrive after unload. Checking
        // closed inside the lock stops that late result from reviving the cache.
        getAllFromDatabase(records -> {
            synchronized (this) {
                if (closed) {
                    return;
                }
                records.forEach(deathBanArenaCacheHandler::addToCache);
                ready = true;
            }
        });

        // Runs tick once a second (20 ticks), starting after one second. It is scheduled before
        // the data has loaded, and tick does nothing until ready is true.
        task = instance.getServer().getScheduler().runTaskTimer(instance, this::tick, 20L, 20L);
    }

    @Override
    public void unload() {
        // The flags flip before anything else, so an in-flight load callback and later calls see
        // the handler as shut down.
        synchronized (this) {
            closed = true;
            ready = false;
        }

        if (task != null) {
            task.cancel();
        }

        // Online players still in the arena lose their inventory and armor. Then all cached
        // progress is written in one batch, including players who are offline or elsewhere.
        for (DeathBanArenaPlayerWrapper wrapper : deathBanArenaCacheHandler.getAllFromCache()) {
            Player player = instance.getServer().getPlayer(wrapper.getUniqueId());
            if (player == null || !isArenaWorld(player.getWorld())) {
                continue;
            }

            player.closeInventory();
            player.setItemOnCursor(null);
            player.getInventory().clear();
            player.getInventory().setArmorContents(null);
        }

        saveAllToDatabase(deathBanArenaCacheHandler.getAllFromCache());
    }

    @Override
    public void saveToDatabase(DeathBanArenaPlayerWrapper deathBanArenaPlayerWrapper) {
        // Progress is stored as the serialized record bytes, keyed by the player's id.
        databaseRepository.saveToDatabase(deathBanArenaPlayerWrapper.getUniqueId(), deathBanArenaPlayerWrapper.getDeathBanArenaPlayer().toByteArray());
    }

    @Override
    public void saveAllToDatabase(Collection<DeathBanArenaPlayerWrapper> deathBanArenaPlayerWrappers) {
        Map<UUID, byte[]> records = new HashMap<>();
        // If two wrappers share an id, the later one overwrites the earlier in the map, so only
        // one record per player is sent.
        deathBanArenaPlayerWrappers.forEach(wrapper -> records.put(wrapper.getUniqueId(), wrapper.getDeathBanArenaPlayer().toByteArray()));
        databaseRepository.saveBatch(records);
    }

    @Override
    public void removeFromDatabase(UUID uniqueId) {
        databaseRepository.removeFromDatabase(uniqueId);
    }

    @Override
    public void removeAllFromDatabase(Collection<UUID> uniqueIds) {
        databaseRepository.deleteBatch(uniqueIds);
    }

    @Override
    public void getFromDatabase(UUID uniqueId, Consumer<Optional<DeathBanArenaPlayerWrapper>> result) {
        // A stored record that cannot be decoded reaches the caller as an empty Optional, the same
        // result as a missing one.
        databaseRepository.getFromDatabase(uniqueId, record -> result.accept(record.flatMap(this::decode)));
    }

    @Override
    public void getAllFromDatabase(Consumer<Collection<DeathBanArenaPlayerWrapper>> result) {
        databaseRepository.getAllEntriesFromDatabase(records -> {
            List<DeathBanArenaPlayerWrapper> wrappers = new ArrayList<>();
            // Undecodable records are logged by decode and dropped from the result; they stay in
            // the database.
            records.forEach(record -> decode(record).ifPresent(wrappers::add));
            result.accept(wrappers);
        });
    }

    /**
     * Returns empty on a parse failure or a bad stored id, so a single corrupt record cannot stop
     * a whole load.
     */
    private Optional<DeathBanArenaPlayerWrapper> decode(byte[] bytes) {
        try {
            DeathBanArenaPlayerWrapper wrapper = new DeathBanArenaPlayerWrapper(DeathBanArenaPlayer.parseFrom(bytes));
            // Rejects records whose stored unique id cannot be parsed
            wrapper.getUniqueId();
            return Optional.of(wrapper);
        } catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
            LogUtility.error(logger, "[DeathBanArenaHandler] Invalid arena progress: {}", exception.getMessage());
            return Optional.empty();
        }
    }

    @Override
    public boolean isArenaWorld(World world) {
        return arenaWorld.equals(world);
    }

    @Override
    public boolean isExitWorld(World world) {
        return exitWorld.equals(world);
    }

    @Override
    public boolean isParticipant(UUID uniqueId) {
        return deathBanArenaCacheHandler.getFromCache(uniqueId).isPresent();
    }

    @Override
    public boolean isDeathBanned(UUID uniqueId) {
        return deathBanHandler.getDeathBanCacheHandler().isDeathBanned(uniqueId);
    }

    @Override
    public Location getRespawnLocation(UUID uniqueId) {
        // A banned player respawns at the arena spawn; anyone else respawns at the exit world
        // spawn.
        return isDeathBanned(uniqueId) ? arenaWorld.getSpawnLocation() : exitWorld.getSpawnLocation();
    }

    @Override
    public boolean isLeaving(UUID uniqueId) {
        return leaving.contains(uniqueId);
    }

    @Override
    public long getRemaining(UUID uniqueId) {
        // Clamped at zero, so a ban that has expired but is still cached reports 0 rather than a
        // negative time. A player with no ban also gets 0.
        return deathBanHandler.getDeathBanCacheHandler().getByDeathBannedPlayer(uniqueId)
                .map(wrapper -> Math.max(0L, wrapper.getRemaining(uniqueId)))
                .orElse(0L);
    }

    @Override
    public long getLifeCooldownRemaining(UUID uniqueId) {
        // For example, if lifeAvailableAt is 30,000 ms after the current time, this returns 30000;
        // once that moment has passed it returns 0.
        return deathBanArenaCacheHandler.getFromCache(uniqueId)
                .map(wrapper -> Math.max(0L, wrapper.getLifeAvailableAt() - System.currentTimeMillis()))
                .orElse(0L);
    }

    @Override
    public int getRequiredKills() {
        // A configured value of 0 or below is treated as 1, so one kill always suffices in that
        // case.
        return Math.max(1, DeathBanArenaConfig.KILLS_TO_REVIVE);
    }

    @Override
    public void startDeathban(Player player) {
        // Creates progress for a newly banned player and clears their starting and combat timers;
        // does nothing before the data has loaded.
        if (!ready) {
            return;
        }

        ensureProgress(player.getUniqueId());
        clearTimers(player.getUniqueId());
    }

    /**
     * Progress is tied to the ban's expiry time. A ban with a different expiry replaces the
     * record, which resets kills and starts a new life cooldown. If the player is in no deathban,
     * nothing happens.
     */
    private void ensureProgress(UUID uniqueId) {
        deathBanHandler.getDeathBanCacheHandler().getByDeathBannedPlayer(uniqueId).ifPresent(wrapper -> {
            long expiresAt = wrapper.getDeathban().getDeathBannedPlayersOrThrow(uniqueId.toString());
            Optional<DeathBanArenaPlayerWrapper> existing = deathBanArenaCacheHandler.getFromCache(uniqueId);
            // The same expiry means the same ban, so the existing kills and cooldown are kept.
            if (existing.isPresent() && existing.get().getDeathbanExpiresAt() == expiresAt) {
                return;
            }

            // With LIFE_COOLDOWN_SECONDS at 60, lifeAvailableAt is the current time plus 60000 ms.
            // A negative setting is clamped to 0, so the cooldown ends at once. The record is
            // marked changed and saved straight away.
            DeathBanArenaPlayerWrapper progress = new DeathBanArenaPlayerWrapper(DeathBanArenaPlayer.newBuilder()
                    .setUniqueId(uniqueId.toString())
                    .setDeathbanExpiresAt(expiresAt)
                    .setLifeAvailableAt(System.currentTimeMillis() + Math.max(0L, DeathBanArenaConfig.LIFE_COOLDOWN_SECONDS) * 1000L)
                    .build())
                    .setChanged(true);
            deathBanArenaCacheHandler.addToCache(progress);
            saveToDatabase(progress);
        });
    }

    @Override
    public void enter(Player player) {
        if (!ready || !player.isOnline() || player.isDead()) {
            return;
        }

        // A player whose ban is gone but who still has progress is revived instead of entering.
        if (!isDeathBanned(player.getUniqueId())) {
            if (isParticipant(player.getUniqueId())) {
                revive(player);
            }
            return;
        }

        ensureProgress(player.getUniqueId());
        // If the arena teleport fails, the player is kicked rather than left outside the arena
        // while banned.
        if (!player.teleport(arenaWorld.getSpawnLocation())) {
            LogUtility.error(logger, "[DeathBanArenaHandler] Could not teleport {} into the arena", player.getName());
            player.kickPlayer(CC.chat(DeathBanArenaConfig.UNAVAILABLE));
            return;
        }

        clearTimers(player.getUniqueId());
        equip(player);
        DeathBanArenaUtility.markEquipment(player);
        player.sendMessage(CC.chat(DeathBanArenaConfig.ENTERED.replace("%required%", Integer.toString(getRequiredKills()))));
    }

    /**
     * Uses the named kit when one is configured and cached. Otherwise it builds the fallback from
     * KIT_CONTENTS entries of the form material or material:amount, plus up to four KIT_ARMOR
     * entries.
     */
    public void equip(Player player) {
        clearPlayer(player);

        Optional<KitWrapper> kit = kitHandler.getKitCacheHandler().getFromCache(DeathBanArenaConfig.KIT_NAME);
        if (!DeathBanArenaConfig.KIT_NAME.isEmpty() && kit.isPresent()) {
            kitHandler.getKitPlayerHandler().applyKit(player, kit.get(), true);
            return;
        }

        if (!DeathBanArenaConfig.KIT_NAME.isEmpty()) {
            LogUtility.error(logger, "[DeathBanArenaHandler] Kit {} was not found; using the configured fallback kit", DeathBanArenaConfig.KIT_NAME);
        }

        for (String entry : DeathBanArenaConfig.KIT_CONTENTS) {
            // The split limit of 2 keeps any further colons in the amount part. For example,
            // "ENDER_PEARL:20" gives ["ENDER_PEARL", "20"], while an entry with no colon gives a
            // single part and an amount of 1.
            String[] parts = entry.split(":", 2);
            ItemStack item = item(parts[0]);
            if (item == null) {
                continue;
            }

            int amount = 1;
            try {
                if (parts.length > 1) {
                    // An amount below 1 is raised to 1. A value that does not parse keeps the
                    // default of 1, and the bad entry is logged.
                    amount = Math.max(1, Integer.parseInt(parts[1]));
                }
            } catch (NumberFormatException ignored) {
                LogUtility.error(logger, "[DeathBanArenaHandler] Invalid kit amount: {}", entry);
            }

            // Splits the amount into stacks no larger than the item's maximum. For example, 20
            // pearls with a maximum of 16 are added as 16 and then 4.
            while (amount > 0) {
                ItemStack stack = item.clone();
                stack.setAmount(Math.min(amount, stack.getMaxStackSize()));
                player.getInventory().addItem(stack);
                amount -= stack.getAmount();
            }
        }

        // The list order maps onto the armor array as passed to setArmorContents. Missing entries
        // or unknown materials leave that slot empty, and entries after the fourth are ignored.
        ItemStack[] armor = new ItemStack[4];
        for (int i = 0; i < Math.min(4, DeathBanArenaConfig.KIT_ARMOR.size()); i++) {
            armor[i] = item(DeathBanArenaConfig.KIT_ARMOR.get(i));
        }
        player.getInventory().setArmorContents(armor);
        player.updateInventory();
    }

    /**
     * Resets inventory, effects, flight, health, hunger, fire, fall distance and experience.
     * Entering the arena and reviving both start from this state.
     */
    private void clearPlayer(Player player) {
        player.closeInventory();
        player.setItemOnCursor(null);
        player.getInventory().clear();
        player.getInventory().setArmorContents(new ItemStack[4]);
        for (PotionEffect effect : player.getActivePotionEffects()) {
            player.removePotionEffect(effect.getType());
        }

        player.setGameMode(GameMode.SURVIVAL);
        player.setAllowFlight(false);
        player.setFlying(false);
        player.setHealth(player.getMaxHealth());
        player.setFoodLevel(20);
        player.setSaturation(20F);
        player.setFireTicks(0);
        player.setFallDistance(0F);
        player.setLevel(0);
        player.setExp(0F);
        player.updateInventory();
    }

    /**
     * Returns null for an unknown material name after logging it; callers skip that entry or leave
     * the slot empty.
     */
    private ItemStack item(String material) {
        Optional<XMaterial> xMaterial = XMaterial.matchXMaterial(material);
        if (!xMaterial.isPresent()) {
            LogUtility.error(logger, "[DeathBanArenaHandler] Invalid kit material: {}", material);
            return null;
        }
        return xMaterial.get().parseItem();
    }

    @Override
    public void handleKill(Player killer, Player victim) {
        // A kill counts only when killer and victim are different players, both in the arena
        // world, both participants and both still banned.
        if (!ready || killer == null || killer.getUniqueId().equals(victim.getUniqueId())
                || !isArenaWorld(killer.getWorld()) || !isArenaWorld(victim.getWorld())
                || !isParticipant(killer.getUniqueId()) || !isParticipant(victim.getUniqueId())
                || !isDeathBanned(killer.getUniqueId()) || !isDeathBanned(victim.getUniqueId())) {
            return;
        }

        // Refreshes the killer's record first. If their ban's expiry has changed, kills reset
        // before this kill is counted.
        ensureProgress(killer.getUniqueId());
        DeathBanArenaPlayerWrapper progress = deathBanArenaCacheHandler.getFromCache(killer.getUniqueId())
                .get()
                .incrementKills();
        deathBanArenaCacheHandler.addToCache(progress);
        saveToDatabase(progress);
        killer.sendMessage(CC.chat(DeathBanArenaConfig.PROGRESS
                .replace("%kills%", Integer.toString(progress.getKills()))
                .replace("%required%", Integer.toString(getRequiredKills()))));

        // For example, with 3 required kills, the third counted kill revives the killer at once.
        if (progress.getKills() >= getRequiredKills()) {
            revive(killer);
        }
    }

    @Override
    public IDeathBanArenaHandler.ReviveResult useLife(Player player) {
        UUID uniqueId = player.getUniqueId();
        if (!ready) {
            return ReviveResult.UNAVAILABLE;
        }

        if (!isParticipant(uniqueId) || !isArenaWorld(player.getWorld())) {
            return ReviveResult.NOT_IN_ARENA;
        }

        if (!isDeathBanned(uniqueId)) {
            return revive(player) ? ReviveResult.REVIVED : ReviveResult.UNAVAILABLE;
        }

        if (getLifeCooldownRemaining(uniqueId) > 0L) {
            return ReviveResult.COOLDOWN;
        }

        Optional<LivesWrapper> wrapper = livesHandler.getLivesCacheHandler().getFromCache(uniqueId);
        if (!wrapper.isPresent() || wrapper.get().getLivesAmount() < 1L) {
            return ReviveResult.NO_LIVES;
        }

        // A life is subtracted only after the revive has succeeded, so a failed teleport costs
        // nothing.
        if (!revive(player)) {
            return ReviveResult.UNAVAILABLE;
        }
        LivesWrapper updated = wrapper.get().subtractLives(1L);
        livesHandler.getLivesCacheHandler().addToCache(updated);
        livesHandler.saveToDatabase(updated);
        return ReviveResult.REVIVED;
    }

    @Override
    public boolean revive(Player player) {
        UUID uniqueId = player.getUniqueId();
        // Offline or dead players are not revived, because the exit teleport and the inventory
        // reset need a live player.
        if (!ready || !isParticipant(uniqueId) || !player.isOnline() || player.isDead()) {
            return false;
        }

        // Marks the player as leaving while the exit teleport is in progress
        leaving.add(uniqueId);
        boolean teleported;
        // The finally block clears the leaving mark even if the teleport throws.
        try {
            teleported = player.teleport(exitWorld.getSpawnLocation());
        } finally {
            leaving.remove(uniqueId);
        }

        if (!teleported) {
            return false;
        }

        clearPlayer(player);
        // The player is removed from every deathban record that lists them, and each changed
        // record is cached and saved.
        for (DeathbanWrapper wrapper : deathBanHandler.getDeathBanCacheHandler().getAllFromCache()) {
            if (!wrapper.getDeathbannedMap().containsKey(uniqueId)) {
                continue;
            }

            DeathbanWrapper updated = wrapper.removeDeathbannedPlayer(uniqueId);
            deathBanHandler.getDeathBanCacheHandler().addToCache(updated);
            deathBanHandler.saveToDatabase(updated);
        }

        clearTimers(uniqueId);
        // If the starting timer is defined, the revived player gets it applied and then paused,
        // and the result is saved.
        timerHandler.getTimerCacheHandler().getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
            PlayerTimerWrapper updated = timer.applyTimer(instance, uniqueId).pauseTimer(instance, uniqueId);
            timerHandler.getTimerCacheHandler().addToCache(updated);
            timerHandler.saveToDatabase(updated);
        });
        // Progress is removed last. From here on isParticipant is false, so tick and the kill
        // handling ignore this player.
        deathBanArenaCacheHandler.removeFromCache(uniqueId);
        removeFromDatabase(uniqueId);
        player.sendMessage(CC.chat(DeathBanArenaConfig.REVIVED));
        return true;
    }

    /**
     * Removes the active and paused entries for both timers in the cache only; nothing is written
     * to the database here.
     */
    private void clearTimers(UUID uniqueId) {
        for (String name : Arrays.asList(TimerConfig.STARTING_TIMER_NAME, TimerConfig.COMBAT_NAME)) {
            timerHandler.getTimerCacheHandler().getFromCache(name).ifPresent(timer -> {
                PlayerTimerWrapper updated = timer.removeTimerActive(uniqueId).removeTimerPause(uniqueId);
                timerHandler.getTimerCacheHandler().addToCache(updated);
            });
        }
    }

    /**
     * Skips offline and dead players. Anyone whose ban is gone or whose kill quota is met is
     * revived, and a banned player outside the arena is sent back in.
     */
    private void tick() {
        if (!ready) {
            return;
        }

        for (DeathBanArenaPlayerWrapper progress : deathBanArenaCacheHandler.getAllFromCache()) {
            Player player = instance.getServer().getPlayer(progress.getUniqueId());
            if (player == null || player.isDead()) {
                continue;
            }

            if (!isDeathBanned(progress.getUniqueId()) || progress.getKills() >= getRequiredKills()) {
                revive(player);
            } else if (!isArenaWorld(player.getWorld())) {
                enter(player);
            }
        }
    }
}
