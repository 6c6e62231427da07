/*
 * Applies the stuck timer's effects. When the timer expires, the player is teleported to a nearby
 * unclaimed spot. While it runs, the timer is cancelled if the player walks too far from the
 * origin held by IStuckHandler or takes damage. The timer is one PlayerTimerWrapper fetched from
 * ITimerCacheHandler by TimerConfig.STUCK_NAME, and it tracks active players by UUID. Cancelling
 * means calling removeTimerActive and writing the returned wrapper back with addToCache. Each exit
 * path also unregisters the origin and clears the distance entry, and the teleport target comes
 * from claim lookups in IClaimCacheHandler.
 */
package cc.elrolio.damascus.bukkit.general.timer.listener;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.stuck.IStuckHandler;
import cc.elrolio.damascus.api.timer.event.TimerApplyEvent;
import cc.elrolio.damascus.api.timer.event.TimerExpireEvent;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Lombok builds the constructor from the final fields in declaration order: instance,
 * timerHandler, claimHandler, stuckHandler. This is the order TimerListenerRegistrationHandler
 * passes them. The initialised map and the static prefix are not parameters.
 */
@RequiredArgsConstructor
public class StuckTimerListener implements Listener {

    private final DamascusPlugin instance;

    private final ITimerHandler timerHandler;
    private final IClaimHandler claimHandler;
    private final IStuckHandler stuckHandler;

    public static final String LOG_PREFIX = "[StuckTimerListener]";

    /**
     * Blocks moved per player while the stuck timer runs, cleared when the timer starts, expires,
     * is cancelled by damage or the limit is reached.
     */
    private final Map<UUID, Integer> travelDistanceMap = new ConcurrentHashMap<>();

    /**
     * Returns true, after logging which dependency is missing, when any handler or the cache
     * handler reached through it is null. Only onTimerExpire, getNearestSafestLocation and
     * isAdjacentClaimed consult it.
     */
    private boolean cannotExecute() {
        final Logger logger = instance.getLogger();

        if (this.timerHandler == null) {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
            return true;
        }

        if (this.timerHandler.getTimerCacheHandler() == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return true;
        }

        if (this.claimHandler == null) {
            LogUtility.error(logger, "{} IClaimHandler is null", LOG_PREFIX);
            return true;
        }

        if (this.claimHandler.getClaimCacheHandler() == null) {
            LogUtility.error(logger, "{} IClaimCacheHandler is null", LOG_PREFIX);
            return true;
        }

        if (this.stuckHandler == null) {
            LogUtility.error(logger, "{} IStuckHandler is null", LOG_PREFIX);
            return true;
        }

        return false;
    }

    @EventHandler
    public void onTimerExpire(TimerExpireEvent event) {
        if (this.cannotExecute()) {
            return;
        }

        final Player player = event.getPlayer();
        final PlayerTimerWrapper timerWrapper = event.getTimer();

        // Events for other timer ids are ignored, and the id match ignores case.
        if (!timerWrapper.getTimerId().equalsIgnoreCase(TimerConfig.STUCK_NAME)) {
            return;
        }

        final UUID uuid = player.getUniqueId();
        // The target is computed from the player's current position, not the registered origin,
        // and before the origin is unregistered.
        final Location location = this.getNearestSafestLocation(player.getLocation());
        // Origin and distance entry are cleared even when no target is found, so an expired timer
        // leaves no state for onPlayerMove.
        this.stuckHandler.unregisterStuckLocation(uuid);
        this.travelDistanceMap.remove(uuid);

        // A null target means no qualifying column was found within the scan or a handler is
        // missing. The method then ends without a teleport or any message.
        if (location == null) {
            return;
        }

        player.teleport(location);
        player.sendMessage(CC.chat(TimerConfig.STUCK_TELEPORT_COMPLETE));
    }

    @EventHandler
    public void onTimerApply(TimerApplyEvent event) {
        // A newly applied stuck timer starts with no recorded distance; the origin itself is not
        // set here.
        if (event.getTimer().getTimerId().equalsIgnoreCase(TimerConfig.STUCK_NAME)) {
            this.travelDistanceMap.remove(event.getPlayer().getUniqueId());
        }
    }

    /**
     * HIGH priority with ignoreCancelled means moves already cancelled by earlier handlers do not
     * count toward the limit.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerMove(PlayerMoveEvent event) {
        final Player player = event.getPlayer();
        final Location to = event.getTo();
        final Location from = event.getFrom();

        // Only a change of block column counts. Turning, moving inside a block and purely vertical
        // movement are ignored, since the distance uses X and Z alone.
        if (to.getBlockX() == from.getBlockX() && to.getBlockZ() == from.getBlockZ()) {
            return;
        }

        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        final UUID uuid = player.getUniqueId();

        // The same cache entry is looked up for every player. Whether this player is affected is
        // decided only by whether IStuckHandler holds an origin for them.
        final Optional<PlayerTimerWrapper> timerCache = timerCacheHandler.getFromCache(TimerConfig.STUCK_NAME);

        timerCache.ifPresent(timer -> {
            this.stuckHandler.getStuckLocation(uuid).ifPresent(origin -> {
                // Max minus min gives the absolute difference per axis, and the sum of the two is
                // the Manhattan distance. For example, origin (10, -5) and target (13, -1) give 3
                // + 4 = 7.
                final int differenceX = Math.max(origin.getBlockX(), to.getBlockX()) - Math.min(origin.getBlockX(), to.getBlockX());
                final int differenceZ = Math.max(origin.getBlockZ(), to.getBlockZ()) - Math.min(origin.getBlockZ(), to.getBlockZ());

                final int maxDistance = TimerConfig.MAX_STUCK_MOVE_DISTANCE;

                // Uses the current distance from the origin on every column change. With origin
                // (0,0), steps to (1,0) and then (2,0) give 1 and then 2.
                final int currentDistance = Math.abs(differenceX) + Math.abs(differenceZ);

                // The limit is inclusive: with a limit of 5, reaching distance 5 cancels the timer
                // and 4 does not.
                if (currentDistance >= maxDistance) {
                    // %distance% is filled with the configured limit, not the distance actually
                    // reached.
                    player.sendMessage(CC.chat(TimerConfig.STUCK_CANCELLED_MOVE.replace("%distance%", Integer.toString(maxDistance))));

                    this.stuckHandler.unregisterStuckLocation(uuid);

                    // removeTimerActive returns an updated wrapper. Storing it back with
                    // addToCache is what makes the cancellation visible to later getFromCache
                    // calls.
                    final PlayerTimerWrapper updatedTimer = timer.removeTimerActive(player.getUniqueId());
                    timerCacheHandler.addToCache(updatedTimer);

                    this.travelDistanceMap.remove(uuid);

                    return;
                }

                this.travelDistanceMap.put(uuid, currentDistance);
            });
        });
    }

    /**
     * Because EntityDamageByEntityEvent extends EntityDamageEvent, Bukkit also delivers entity
     * hits to onEntityDamage. Each handler checks hasActiveTimer before acting.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();

        Player player = (Player) event.getEntity();
        UUID uuid = player.getUniqueId();

        timerCacheHandler.getFromCache(TimerConfig.STUCK_NAME).ifPresent(timer -> {
            // Damage cancels only a player currently active on the stuck timer; otherwise nothing
            // is cleared or sent.
            if (!timer.hasActiveTimer(uuid)) {
                return;
            }

            this.stuckHandler.unregisterStuckLocation(uuid);
            this.travelDistanceMap.remove(uuid);
            timer = timer.removeTimerActive(uuid);
            timerCacheHandler.addToCache(timer);

            player.sendMessage(CC.chat(TimerConfig.STUCK_CANCELLED_DAMAGE));
        });
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        final Player player = (Player) event.getEntity();
        final UUID uuid = player.getUniqueId();
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();

        timerCacheHandler.getFromCache(TimerConfig.STUCK_NAME).ifPresent(timer -> {
            if (!timer.hasActiveTimer(uuid)) {
                return;
            }

            this.stuckHandler.unregisterStuckLocation(uuid);
            this.travelDistanceMap.remove(uuid);
            final PlayerTimerWrapper updatedTimer = timer.removeTimerActive(uuid);
            timerCacheHandler.addToCache(updatedTimer);

            player.sendMessage(CC.chat(TimerConfig.STUCK_CANCELLED_DAMAGE));
        });
    }

    /**
     * Starts at the world's highest block in the column and steps down while the block is air and
     * above y 0. The result is the topmost non-air block, or the y 0 block if everything down to
     * it is air.
     */
    private Block getActualHighestBlock(Block block) {
        block = block.getWorld().getHighestBlockAt(block.getLocation());

        while (block.getType() == XMaterial.AIR.parseMaterial() && block.getY() > 0) {
            block = block.getRelative(BlockFace.DOWN);
        }

        return block;
    }

    /**
     * Returns the spot one block above the ground of the first qualifying column, or null. Columns
     * are tried in loop order, not sorted by distance.
     */
    public Location getNearestSafestLocation(Location origin) {
        if (this.cannotExecute()) {
            return null;
        }

        final IClaimCacheHandler claimCacheHandler = this.claimHandler.getClaimCacheHandler();

        if (!claimCacheHandler.getClaimAt(origin).isPresent()) {
            // no claim at this location, return the spot above the highest block
            return getActualHighestBlock(origin.getBlock()).getLocation().add(0, 1, 0);
        }

        // Scans even offsets 2 to 248 on both axes, 124 values each, testing origin+(x, z) and
        // then origin+(-x, -z). Only the two diagonal quadrants are tried, and z advances fastest:
        // (2,2), (-2,-2), (2,4), (-2,-4) and so on. A column qualifies when it is unclaimed and no
        // block around it is claimed.
        for (int x = 2, neg_x = -2; x < 250; x += 2, neg_x -= 2) {
            for (int z = 2, neg_z = -2; z < 250; z += 2, neg_z -= 2) {
                // The Y offset stays 0 because getActualHighestBlock derives the height from the
                // column.
                Location newLocation = origin.clone().add(x, 0, z);

                if (!claimCacheHandler.getClaimAt(newLocation).isPresent() && this.isAdjacentClaimed(newLocation)) {
                    // return highest block below this location + 1
                    return getActualHighestBlock(newLocation.getBlock()).getLocation().add(0, 1, 0);
                }

                newLocation = origin.clone().add(neg_x, 0, neg_z);

                if (!claimCacheHandler.getClaimAt(newLocation).isPresent() && this.isAdjacentClaimed(newLocation)) {
                    // return highest block below this location + 1
                    return getActualHighestBlock(newLocation.getBlock()).getLocation().add(0, 1, 0);
                }
            }
        }

        return null;
    }

    /**
     * Collects the block reached by each BlockFace except UP and DOWN, so every returned location
     * shares base's y. The list is rebuilt on each call.
     */
    private static List<Location> getAdjacent(Location base) {
        final List<Location> adjacent = new ArrayList<>();

        for (final BlockFace value : BlockFace.values()) {
            if (value == BlockFace.DOWN || value == BlockFace.UP) continue;
            adjacent.add(base.getBlock().getRelative(value).getLocation());
        }

        return adjacent;
    }

    // true when none of the neighbouring blocks lies in a claim
    private boolean isAdjacentClaimed(Location location) {
        // Falls back to true when a handler is missing; getNearestSafestLocation has already
        // passed the same check before calling here.
        if (this.cannotExecute()) {
            return true;
        }

        final IClaimCacheHandler claimCacheHandler = this.claimHandler.getClaimCacheHandler();

        for (Location loc : getAdjacent(location)) {
            if (claimCacheHandler.getClaimAt(loc).isPresent()) {
                return false;
            }
        }

        return true;
    }

}
