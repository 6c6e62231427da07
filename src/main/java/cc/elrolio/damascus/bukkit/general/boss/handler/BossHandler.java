/*
 * Tracks live bosses by entity UUID and handles their spawning, upkeep, removal and death. spawn
 * configures the entity and records it in bosses, plus an optional bar in bars. tick refreshes
 * names and bars and drops dead entries. kill and handleDeath remove entries through forget, which
 * keeps both maps in step. load creates a BossTask with this handler; unload cancels it and then
 * removes every tracked boss.
 */
package cc.elrolio.damascus.bukkit.general.boss.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.boss.handler.IBossHandler;
import cc.elrolio.damascus.api.boss.type.BossType;
import cc.elrolio.damascus.api.boss.wrapper.ActiveBoss;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BossConfig;
import cc.elrolio.damascus.bukkit.general.boss.runnable.BossTask;
import cc.elrolio.damascus.bukkit.general.boss.util.BossBarAdapter;
import cc.elrolio.damascus.bukkit.general.boss.util.BossSettings;
import cc.elrolio.damascus.bukkit.general.loot.WeightedLootTable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

@RequiredArgsConstructor
public class BossHandler implements IBossHandler {

    private final DamascusPlugin instance;
    /**
     * Entries are added only in spawn and removed only through forget.
     */
    private final Map<UUID, ActiveBoss> bosses = new ConcurrentHashMap<>();
    /**
     * Has a bar only when BOSSBAR_ENABLED was set at spawn time and BossBarAdapter.create returned
     * one, so lookups must allow null.
     */
    private final Map<UUID, BossBarAdapter> bars = new HashMap<>();
    private BossTask task;

    @Override
    public Collection<ActiveBoss> getActiveBosses() {
        // Returns a copy, so tick and kill can iterate it while forget removes entries from the
        // live map.
        return new ArrayList<>(this.bosses.values());
    }

    @Override
    public Optional<ActiveBoss> findBoss(final Entity entity) {
        return Optional.ofNullable(this.bosses.get(entity.getUniqueId()));
    }

    @Override
    public Optional<LivingEntity> spawn(final BossType type, final Location location) {
        final Optional<EntityType> entityType = XSeriesUtil.entityType(BossSettings.getMobType(type));
        if (!entityType.isPresent()) return Optional.empty();

        // A resolved type may still spawn a non-living entity. That entity is removed at once so
        // no untracked entity is left behind.
        final Entity entity = location.getWorld().spawnEntity(location, entityType.get());
        if (!(entity instanceof LivingEntity)) {
            entity.remove();
            return Optional.empty();
        }

        final LivingEntity living = (LivingEntity) entity;
        // Clamped to at least 1, so a configured health of 0 gives a boss with 1 maximum health.
        // The clamped value is stored as the maximum used in names and in the bar fraction.
        final double health = Math.max(1.0D, BossSettings.getHealth(type));
        living.setMaxHealth(health);
        living.setHealth(health);
        living.setRemoveWhenFarAway(false);
        living.setCustomNameVisible(true);

        final ActiveBoss boss = new ActiveBoss(type, living.getUniqueId(), health);
        this.bosses.put(living.getUniqueId(), boss);
        this.applyPassive(living, boss);
        this.updateName(living, boss);

        if (BossConfig.BOSSBAR_ENABLED) {
            BossBarAdapter.create(CC.chat(BossSettings.getName(type)))
                    .ifPresent(bar -> this.bars.put(living.getUniqueId(), bar));
        }

        final String locationText = this.format(location);
        this.instance.getServer().broadcastMessage(CC.chat(BossConfig.SPAWN_MESSAGE
                .replace("%boss_name%", CC.chat(BossSettings.getName(type)))
                .replace("%location%", locationText)));
        XSeriesUtil.playSound(location, BossSettings.getSpawnSound(type), 4.0F, 1.0F);
        // Each command runs as the console in list order, with no placeholder substitution, unlike
        // the death commands.
        for (final String command : BossSettings.getSpawnCommands(type)) {
            this.instance.getServer().dispatchCommand(this.instance.getServer().getConsoleSender(), command);
        }

        return Optional.of(living);
    }

    public String format(final Location location) {
        return BossConfig.LOCATION_FORMAT
                .replace("%x%", Integer.toString(location.getBlockX()))
                .replace("%y%", Integer.toString(location.getBlockY()))
                .replace("%z%", Integer.toString(location.getBlockZ()));
    }

    private void applyPassive(final LivingEntity living, final ActiveBoss boss) {
        final double multiplier = BossSettings.getSpeedMultiplier(boss.getType());
        if (multiplier > 1.0D) {
            // Converts the multiplier to a speed amplifier at 0.2 per level, counting from level
            // 0. For example, 1.4 gives round(2) - 1 = 1, and 1.05 gives round(0.25) - 1 = -1,
            // which is clamped to 0. A multiplier of 1.0 or less adds nothing.
            final int amplifier = (int) Math.max(0L, Math.round((multiplier - 1.0D) / 0.2D) - 1L);
            XSeriesUtil.parseEffect("SPEED:" + amplifier + ":" + Integer.MAX_VALUE)
                    .ifPresent(effect -> living.addPotionEffect(effect, true));
        }

        // Applied after speed with the force flag, so a configured SPEED entry overrides the
        // derived one.
        for (final PotionEffect effect : XSeriesUtil.parseEffects(BossSettings.getPassiveEffects(boss.getType()))) {
            living.addPotionEffect(effect, true);
        }
    }

    /**
     * Health is rounded up and the stored maximum truncated, so 99.2 of 300.0 reads "100" and
     * "300". tick calls this on each pass to keep the name current.
     */
    public void updateName(final LivingEntity living, final ActiveBoss boss) {
        final String name = BossConfig.NAME_FORMAT
                .replace("%name%", BossSettings.getName(boss.getType()))
                .replace("%health%", Integer.toString((int) Math.ceil(living.getHealth())))
                .replace("%max%", Integer.toString((int) boss.getMaxHealth()));

        living.setCustomName(CC.chat(name));
    }

    /**
     * Iterates a snapshot so forget can remove entries during the loop. A boss that is absent from
     * every loaded world is kept, since its chunk may only be unloaded; only one that died is dropped.
     */
    public void tick() {
        for (final ActiveBoss boss : this.getActiveBosses()) {
            final LivingEntity entity = this.find(boss);
            if (entity == null) continue;
            if (entity.isDead()) {
                this.forget(boss);
                continue;
            }

            this.updateName(entity, boss);
            final BossBarAdapter bar = this.bars.get(boss.getEntityId());
            if (bar != null) {
                final List<Player> viewers = new ArrayList<>();
                for (final Player player : entity.getWorld().getPlayers()) {
                    // Compares squared distances, so a radius of 30 admits players whose squared
                    // distance is at most 900. Only players in the boss's own world are
                    // considered.
                    if (player.getLocation().distanceSquared(entity.getLocation()) <= BossConfig.BOSSBAR_RADIUS * BossConfig.BOSSBAR_RADIUS) {
                        viewers.add(player);
                    }
                }

                // Progress is current over stored maximum health, so 150 of 300 gives 0.5. The
                // viewer list is rebuilt each pass, so players who leave the radius drop out of it
                // on the next one.
                bar.update(CC.chat(BossSettings.getName(boss.getType())), entity.getHealth() / boss.getMaxHealth(), viewers);
            }
        }
    }

    /**
     * Returns null when the entity is gone or sits outside every loaded world's living entities.
     */
    private LivingEntity find(final ActiveBoss boss) {
        for (final World world : this.instance.getServer().getWorlds()) {
            for (final LivingEntity entity : world.getLivingEntities()) {
                if (entity.getUniqueId().equals(boss.getEntityId())) return entity;
            }
        }

        return null;
    }

    /**
     * The single removal path: it drops the entry and removes its bar, if any, so neither map
     * keeps a stale entry.
     */
    private void forget(final ActiveBoss boss) {
        this.bosses.remove(boss.getEntityId());
        final BossBarAdapter bar = this.bars.remove(boss.getEntityId());
        if (bar != null) bar.remove();
    }

    @Override
    public int kill(final BossType type) {
        int count = 0;
        for (final ActiveBoss boss : this.getActiveBosses()) {
            // A null type matches every boss, which is how unload and the "all" kill clear
            // everything.
            if (type != null && boss.getType() != type) continue;

            final LivingEntity entity = this.find(boss);
            // A boss whose entity cannot be found is still forgotten and counted, so the result
            // counts tracked entries removed, not entities.
            if (entity != null) entity.remove();
            this.forget(boss);
            count++;
        }

        return count;
    }

    @Override
    public void handleDeath(final ActiveBoss boss, final LivingEntity entity, final List<ItemStack> drops, final String killer) {
        this.forget(boss);
        // Replaces the existing drops entirely with rolls from the configured weighted table. A
        // negative configured roll count is treated as 0.
        drops.clear();
        drops.addAll(WeightedLootTable
                .parse(BossSettings.getDropTable(boss.getType()))
                .roll(Math.max(0, BossSettings.getDropRolls(boss.getType()))));

        this.instance.getServer().broadcastMessage(CC.chat(BossConfig.DEATH_MESSAGE
                .replace("%boss_name%", CC.chat(BossSettings.getName(boss.getType())))
                .replace("%killer%", killer)));
        XSeriesUtil.playSound(entity.getLocation(), BossSettings.getDeathSound(boss.getType()), 4.0F, 1.0F);
        for (final String command : BossSettings.getDeathCommands(boss.getType())) {
            // Unlike the spawn commands, each death command has %killer% replaced before it runs
            // as the console.
            this.instance.getServer().dispatchCommand(this.instance.getServer().getConsoleSender(), command.replace("%killer%", killer));
        }
    }

    @Override
    public void load() {
        this.task = new BossTask(this.instance, this);
    }

    @Override
    public void unload() {
        if (this.task != null) {
            this.task.cancel();
            this.task = null;
        }

        // Runs after the task is cancelled and removes every tracked boss entity and its bar.
        this.kill(null);
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(IBossHandler.class, this);
    }

    @Override
    public String getId() {
        return "BossHandler";
    }
}
