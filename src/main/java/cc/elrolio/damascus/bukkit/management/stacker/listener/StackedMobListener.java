/*
 * Merges egg- and spawner-spawned mobs of stackable types into one living entity per stack, with
 * the member count kept in the IStackedMobHandler. A spawn either starts a stack with count 1 or
 * is cancelled and added to the existing stack that the handler finds by location and type. A
 * death above count 1 decrements the count, removes the entity and, on a later tick, spawns a
 * replacement that becomes the stack's entity. Placing a spawner item that carries the
 * "damascus-spawner-type" tag sets the placed spawner block's type on a later tick. NoAI is
 * written to stack entities only for types whose AI the handler reports as disabled.
 */
package cc.elrolio.damascus.bukkit.management.stacker.listener;

import cc.elrolio.damascus.api.stacker.handler.IStackedMobHandler;
import cc.elrolio.damascus.api.stacker.wrapper.StackedMob;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XEntityType;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBTItem;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Lombok builds the constructor from the instance fields in order: instance, handler, server,
 * logger; the static LOG_PREFIX is left out.
 */
@AllArgsConstructor
public class StackedMobListener implements Listener {

    /**
     * The damascus plugin instance
     */
    private final DamascusPlugin instance;

    /**
     * The stacked mob handler instance
     */
    private final IStackedMobHandler stackedMobHandler;

    /**
     * The server servicing the game
     */
    private final Server server;

    /**
     * Handles the logging of the stacked mob listener
     */
    private final Logger logger;

    /**
     * The log prefix which is used for the logging of messages throughout the listener
     */
    public static final String LOG_PREFIX = "[StackedMobListener]";

    @EventHandler(ignoreCancelled = true)
    public void onCreatureSpawnEvent(final CreatureSpawnEvent event) {
        if (stackedMobHandler == null) {
            LogUtility.error(logger, "{} IStackedMobHandler is null", LOG_PREFIX);
            return;
        }
        final CreatureSpawnEvent.SpawnReason spawnReason = event.getSpawnReason();
        // Natural, command and other spawn reasons are never stacked.
        if (spawnReason != CreatureSpawnEvent.SpawnReason.EGG && spawnReason != CreatureSpawnEvent.SpawnReason.SPAWNER) {
            return;
        }
        final LivingEntity entity = event.getEntity();
        final Location location = event.getLocation().clone();
        final XEntityType entityType = XEntityType.of(entity);
        if (!stackedMobHandler.isStackedMob(entityType)) {
            return;
        }
        // The handler looks for an existing stack of this type by the spawn location, so mobs
        // spawned near one another share one stack.
        final Optional<StackedMob> optional = stackedMobHandler.getStackByChunk(location, entityType);
        if (!optional.isPresent()) {
            // The first mob becomes the visible stack entity with count 1, and its spawn is
            // allowed to go ahead.
            final StackedMob stackedMob = new StackedMob(entity, 1);
            stackedMobHandler.registerStack(stackedMob);
            stackedMobHandler.updateStackName(stackedMob);
            processWriteNoAI(entity);
            return;
        }
        final StackedMob stackedMob = optional.get();
        // A later spawn only raises the count, for example 3 to 4, and cancelling the event keeps
        // the extra entity out of the world.
        stackedMob.incrementStackCount();
        stackedMobHandler.updateStackName(stackedMob);
        processWriteNoAI(entity);
        event.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityDeath(final EntityDeathEvent event) {
        final LivingEntity entity = event.getEntity();
        final Location location = entity.getLocation().clone();
        final XEntityType entityType = XEntityType.of(entity);
        if (!stackedMobHandler.isStackedMob(entityType)) {
            return;
        }
        final Optional<StackedMob> optional = stackedMobHandler.getStackByEntity(entity);
        if (!optional.isPresent()) {
            return;
        }
        final StackedMob stackedMob = optional.get();
        // The last member dies normally so the stack's drops and removal follow vanilla death; the
        // stack itself is unregistered.
        if (stackedMob.getStackCount() <= 1) {
            stackedMobHandler.unregisterStack(stackedMob.getStackId());
            return;
        }
        // For example, a count of 5 becomes 4; this entity is removed at once and a replacement is
        // scheduled at the same location.
        stackedMob.decrementStackCount();
        entity.remove();
        processMobRespawn(location, entityType, stackedMob);
    }

    /**
     * Runs on a later server tick through the scheduler. If the world returns no entity, the
     * failure is logged with the stack id, type, block coordinates and world, and the stack is
     * left unchanged. Otherwise the new entity gets NoAI where needed, replaces the stack's
     * entity, and its name is refreshed to show the new count.
     */
    private void processMobRespawn(final Location location, final XEntityType entityType, final StackedMob stackedMob) {
        server
                .getScheduler()
                .runTask(instance, () -> {
                    final Entity spawned = location.getWorld().spawnEntity(location, entityType.get());
                    if (spawned == null) {
                        LogUtility.error(
                                logger,
                                "{} Failed to spawn new entity for stack {} with entity type {} at location {}, {}, {}, {}",
                                LOG_PREFIX,
                                stackedMob.getStackId().toString(),
                                entityType.name(),
                                location.getBlockX(),
                                location.getBlockY(),
                                location.getBlockZ(),
                                location.getWorld().getName()
                        );
                        return;
                    }
                    processWriteNoAI(spawned);
                    stackedMob.setStackedEntity(spawned);
                    stackedMobHandler.updateStackName(stackedMob);
                });
    }

    /**
     * MONITOR priority together with ignoreCancelled means this runs after the other handlers, and
     * only for placements that still succeed.
     */
    @EventHandler(
            ignoreCancelled = true,
            priority = EventPriority.MONITOR
    )
    public void onBlockPlace(final BlockPlaceEvent event) {
        final Block block = event.getBlock();
        final ItemStack item = event.getItemInHand();
        if (item == null || XMaterial.matchXMaterial(item) != XMaterial.SPAWNER || item.getAmount() < 1) {
            return;
        }
        final BlockState state = block.getState();
        // The placed block's state must be a spawner, or there is nothing to set a type on.
        if (!(state instanceof CreatureSpawner)) {
            return;
        }
        final NBTItem nbtItem = new NBTItem(item);
        // Spawner items without the tag are left to vanilla placement.
        if (!nbtItem.hasTag("damascus-spawner-type")) {
            return;
        }
        final XEntityType entityType = XEntityType.of(nbtItem.getString("damascus-spawner-type")).orElse(XEntityType.UNKNOWN);
        if (entityType == XEntityType.UNKNOWN) {
            return;
        }
        processSpawnerTypeUpdate(state, entityType);
    }

    private void processSpawnerTypeUpdate(final BlockState state, final XEntityType entityType) {
        // The state captured at placement is cast and updated on a later tick; update() writes the
        // new spawned type back to the block.
        server.getScheduler().runTask(instance, () -> {
            final CreatureSpawner spawner = (CreatureSpawner) state;
            spawner.setSpawnedType(entityType.get());
            state.update();
        });
    }

    private void processWriteNoAI(final Entity entity) {
        if (stackedMobHandler.isMobAIEnabled(XEntityType.of(entity))) {
            return;
        }
        NBT.modify(entity, nbt -> {
            nbt.setBoolean("NoAI", true);
        });
    }

}
