package cc.elrolio.damascus.bukkit.management.border.listener;

import cc.elrolio.damascus.api.border.IWorldBorderHandler;
import cc.elrolio.damascus.bukkit.config.WorldBorderConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

@RequiredArgsConstructor
public class WorldBorderListener implements Listener {
    private final IWorldBorderHandler worldBorderHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[WorldBorderListener]";

    /**
     * If a player attempts to move out of bounds, then
     * we need to cancel the event for movement.
     *
     * @param event event
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        if (event.isCancelled()) {
            return;
        }

        Location from = event.getFrom();
        Location to = event.getTo();

        // only check when the block position changes
        if (from.getBlockX() == to.getBlockX() && from.getBlockZ() == to.getBlockZ()) {
            return;
        }

        // from inside => to outside
        if (!isWithinBorder(to) && isWithinBorder(from)) {
            player.sendMessage(CC.chat(WorldBorderConfig.CANNOT_MOVE_OUTSIDE_BORDER));
            event.setCancelled(true);
        } else if (!isWithinBorder(to) && !isWithinBorder(from)) {
            // prevent movement if player is outside and attempting to move outside.
            player.sendMessage(CC.chat(WorldBorderConfig.CANNOT_MOVE_OUTSIDE_BORDER));
            event.setCancelled(true);
        }
    }

    /**
     * If a player attempts to teleport out of bounds, then
     * we need to cancel the event for movement.
     *
     * @param event event
     */
    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        Player player = event.getPlayer();
        Location from = event.getFrom();
        Location to = event.getTo();

        // Teleports that stay within the same block column are ignored, just as in the move
        // handler.
        if (event.isCancelled() || (to.getBlockX() == from.getBlockX() && to.getBlockZ() == from.getBlockZ())) {
            return;
        }

        // Only the destination matters here, so teleporting from outside to inside is allowed.
        if (!isWithinBorder(event.getTo())) {
            player.sendMessage(CC.chat(WorldBorderConfig.CANNOT_TELEPORT_OUTSIDE_BORDER));
            event.setCancelled(true);
        }
    }

    /**
     * Buckets cannot be emptied outside of our borders.
     *
     * @param event the event
     */
    @EventHandler
    public void onBukkitEmpty(PlayerBucketEmptyEvent event) {
        Player player = event.getPlayer();
        if (event.isCancelled()) {
            return;
        }

        // The clicked block is checked, not the player's position, so a player inside the border
        // can still be refused at the edge.
        Location location = event.getBlockClicked().getLocation();
        if (!isWithinBorder(location)) {
            player.sendMessage(CC.chat(WorldBorderConfig.CANNOT_EMPTY_BUCKETS_OUTSIDE_BORDER));
            event.setCancelled(true);
        }
    }

    /**
     * Buckets cannot be filled outside of our borders.
     *
     * @param event the event
     */
    @EventHandler
    public void onBukkitFill(PlayerBucketFillEvent event) {
        Player player = event.getPlayer();
        if (event.isCancelled()) {
            return;
        }

        Location location = event.getBlockClicked().getLocation();
        if (!isWithinBorder(location)) {
            player.sendMessage(CC.chat(WorldBorderConfig.CANNOT_FILL_BUCKETS_OUTSIDE_BORDER));
            event.setCancelled(true);
        }
    }

    /**
     * Creatures cannot spawn outside of our borders.
     *
     * @param event event
     */
    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        if (event.isCancelled()) {
            return;
        }
        Location location = event.getLocation();
        if (!isWithinBorder(location)) {
            // Spawns outside are cancelled silently because no player is involved to notify.
            event.setCancelled(true);
        }
    }

    /**
     * Blocks cannot be placed outside of our borders.
     *
     * @param event event
     */
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        if (event.isCancelled()) {
            return;
        }

        Location location = event.getBlock().getLocation();
        if (!isWithinBorder(location)) {
            player.sendMessage(CC.chat(WorldBorderConfig.CANNOT_PLACE_OUTSIDE_BORDER));
            event.setCancelled(true);
        }
    }

    /**
     * Blocks cannot be broken outside of our borders.
     *
     * @param event event
     */
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        if (event.isCancelled()) {
            return;
        }

        Location location = event.getBlock().getLocation();
        if (!isWithinBorder(location)) {
            player.sendMessage(CC.chat(WorldBorderConfig.CANNOT_BREAK_OUTSIDE_BORDER));
            event.setCancelled(true);
        }
    }

    private boolean isWithinBorder(Location location) {
        // A missing handler makes every location count as outside, so all guarded actions are
        // refused rather than allowed.
        if (worldBorderHandler == null) {
            LogUtility.error(logger, "{} IWorldBorderHandler is null", LOG_PREFIX);
            return false;
        }
        return worldBorderHandler.isInsideBorder(location);
    }
}
