/*
 * Keeps an in-memory list of stacked-mob records and binds itself as the IStackedMobHandler. It
 * finds stacks by chunk and type or by entity, and sets a stack's count as its entity's visible
 * name. Type checks compare enum names case-insensitively against the lists in MobConfig. load
 * creates the stacking runnable; unload cancels it and removes both stacked entities and every
 * other mob in all worlds.
 */
package cc.elrolio.damascus.bukkit.management.stacker;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.stacker.handler.IStackedMobHandler;
import cc.elrolio.damascus.api.stacker.wrapper.StackedMob;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XEntityType;
import cc.elrolio.damascus.bukkit.management.stacker.runnable.StackedMobRunnable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class StackedMobHandler implements IStackedMobHandler {

    /**
     * This is a plain list, so lookups scan it in registration order and return the first match.
     * registerStack does not check for duplicates.
     */
    private final List<StackedMob> stackedMobs = new ArrayList<>();

    private final DamascusPlugin instance;
    private final Logger logger;

    public static final String LOG_PREFIX = "[StackedMobHandler]";
    /**
     * This is null before load and after unload.
     */
    private BukkitRunnable stackedMobsRunnable;

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IStackedMobHandler.class, this);
    }

    @Override
    public void registerStack(StackedMob stackedMob) {
        this.stackedMobs.add(stackedMob);
    }

    @Override
    public void unregisterStack(UUID stackId) {
        // Every record with that id is removed, including duplicates; an unknown id changes
        // nothing.
        this.stackedMobs.removeIf(stackedMob -> stackedMob.getStackId().equals(stackId));
    }

    @Override
    public Optional<StackedMob> getStackByChunk(final Location location, final XEntityType entityType) {
        // A stack qualifies only if its entity exists, is in the same chunk, has the same type,
        // and is below MAX_STACK_AMOUNT. A full stack is skipped, so another qualifying stack in
        // that chunk can be returned instead.
        return this.stackedMobs.stream()
                .filter(stackedMob -> stackedMob.getStackedEntity() != null
                        && stackedMob.getStackedEntity().getLocation() != null
                        && sameChunk(stackedMob.getStackedEntity().getLocation(), location)
                        && stackedMob.getStackCount() < MobConfig.MAX_STACK_AMOUNT
                        && XEntityType.of(stackedMob.getStackedEntity()) == entityType)
                .findFirst();
    }

    /**
     * The chunk coordinate is the block coordinate shifted right by 4, which is floor division by
     * 16. For example, x=15 gives 0, x=16 gives 1 and x=-1 gives -1. Locations in different worlds
     * never match, and neither does a null world on the first location.
     */
    private static boolean sameChunk(final Location first, final Location second) {
        return first.getWorld() != null && first.getWorld().equals(second.getWorld())
                && (first.getBlockX() >> 4) == (second.getBlockX() >> 4)
                && (first.getBlockZ() >> 4) == (second.getBlockZ() >> 4);
    }

    @Override
    public Optional<StackedMob> getStackByEntity(Entity entity) {
        // A stack matches on the entity id, and the entity type must also be the same.
        final XEntityType entityType = XEntityType.of(entity);
        return this.stackedMobs.stream()
                .filter(stackedMob -> stackedMob.getStackedEntity() != null && stackedMob.getStackedEntity().getEntityId() == entity.getEntityId() && XEntityType.of(stackedMob.getStackedEntity()) == entityType)
                .findFirst();
    }

    @Override
    public boolean isStackedMob(final XEntityType entityType) {
        // The enum constant name is compared ignoring case, so a config entry such as "zombie"
        // matches ZOMBIE.
        final String name = entityType.name();
        return MobConfig.STACKED_MOB_TYPES
                .stream()
                .anyMatch(type -> type.equalsIgnoreCase(name));
    }

    @Override
    public boolean isMobAIEnabled(XEntityType entityType) {
        final String name = entityType.name();
        return MobConfig.MOB_AI_ENABLED.stream()
                .anyMatch(type -> type.equalsIgnoreCase(name));
    }

    @Override
    public Collection<StackedMob> getAllStackedMobs() {
        // This returns the live list rather than a copy, so callers that modify it change this
        // handler's records.
        return this.stackedMobs;
    }

    @Override
    public void updateStackName(StackedMob stackedMob) {
        final Entity entity = stackedMob.getStackedEntity();
        if (entity == null) {
            return;
        }

        // "%amount%" becomes the stack count before the text goes through CC.chat. For example, a
        // count of 5 turns "%amount%x" into "5x".
        entity.setCustomName(CC.chat(
                MobConfig.STACKED_NAME
                        .replace("%amount%", String.valueOf(stackedMob.getStackCount()))
        ));
        entity.setCustomNameVisible(true);
    }

    @Override
    public void clearSpawnedMobs() {
        // World entities are removed first, then the records are dropped.
        this.stackedMobs.forEach(mob -> {
            if (mob.getStackedEntity() != null) {
                mob.getStackedEntity().remove();
            }
        });
        this.stackedMobs.clear();
    }

    @Override
    public void load() {
        this.stackedMobsRunnable = new StackedMobRunnable(this.instance, this);
    }

    @Override
    public void unload() {
        // The runnable is cancelled before the list is emptied, and the null guard lets unload run
        // before load or run twice without error.
        if (this.stackedMobsRunnable != null) {
            this.stackedMobsRunnable.cancel();
            this.stackedMobsRunnable = null;
        }
        this.clearSpawnedMobs();

        // Remove every remaining mob (a living entity other than a player or an armor stand) in
        // all worlds
        for (World world : this.instance.getServer().getWorlds()) {
            // This removes mobs that were never stacked too; item frames, paintings, armor stands,
            // vehicles and dropped items are kept.
            for (Entity entity : world.getEntities()) {
                // Players are never removed, and neither are armor stands, even though both are
                // living entities.
                if (entity instanceof LivingEntity && !(entity instanceof Player) && !(entity instanceof ArmorStand)) {
                    entity.remove();
                }
            }
        }
    }

    @Override
    public String getId() {
        return "StackedMobHandler";
    }
}
