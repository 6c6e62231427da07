/*
 * Cancels a player's logout countdown when they quit, get kicked, move or teleport into another
 * block column, take damage or hit someone, and kicks the player with a disconnect message once
 * the countdown expires. Each event handler first calls cannotExecute, then looks up the logout
 * timer in the cache under TimerConfig.LOGOUT_NAME, clears the player's active and paused entries,
 * and stores the returned timer back with addToCache. On expiry the player is tagged with
 * "safelogout" metadata before the kick, so the kick and quit handlers can tell this exit apart
 * from an ordinary one.
 */
package cc.elrolio.damascus.bukkit.general.timer.listener;

import cc.elrolio.damascus.api.timer.event.TimerExpireEvent;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Lombok builds the constructor from the two instance fields in declaration order: plugin
 * instance, then timer handler.
 */
@AllArgsConstructor
public class LogoutTimerListener implements Listener {
    
    public static final String LOG_PREFIX = "[LogoutTimerListener]";
    
    private final DamascusPlugin instance;
    private final ITimerHandler timerHandler;
    
    /**
     * Logs and returns true when the timer handler or its cache handler is null; every handler
     * except the metadata check in quit and kick runs this first, so a missing dependency makes
     * the event a no-op instead of throwing on getTimerCacheHandler().
     */
    private boolean cannotExecute() {
        Logger logger = this.instance.getLogger();
        
        if (this.timerHandler == null) {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
            return true;
        }
        if (this.timerHandler.getTimerCacheHandler() == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return true;
        }
        
        return false;
    }
    
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onPlayerQuit(final PlayerQuitEvent event) {
        final Player player = event.getPlayer();
        final UUID uuid = player.getUniqueId();
        
        // The tag is set by onTimerExpire just before its kick; here it is used up and removed so
        // it applies only to this one disconnect, and the timer entries are left untouched.
        if (player.hasMetadata("safelogout")) {
            player.removeMetadata("safelogout", this.instance);
            return;
        }
        
        if (this.cannotExecute()) {
            return;
        }
        
        ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        // getFromCache returns an Optional, so if no logout timer is registered nothing happens.
        timerCacheHandler.getFromCache(TimerConfig.LOGOUT_NAME).ifPresent(timer -> {
            // Both active and paused entries are dropped, so the player returns without any logout
            // countdown.
            timer = timer.removeTimerActive(uuid).removeTimerPause(uuid);
            timerCacheHandler.addToCache(timer);
        });
    }
    
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onPlayerMove(final PlayerMoveEvent event) {
        
        if (this.cannotExecute()) {
            return;
        }
        
        final Location from = event.getFrom();
        final Location to = event.getTo();
        
        // Only a change of block X or Z counts: jumping, falling or turning the head inside the
        // same column returns here, e.g. from (10.2, 64, 5.7) to (10.9, 65, 5.1) stays in block
        // 10/5.
        if (from.getBlockX() == to.getBlockX() && from.getBlockZ() == to.getBlockZ()) {
            return;
        }
        
        final Player player = event.getPlayer();
        final UUID uuid = player.getUniqueId();
        
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        timerCacheHandler.getFromCache(TimerConfig.LOGOUT_NAME).ifPresent(timer -> {
            // Players with no countdown running get no message and the cache is not rewritten.
            if (!timer.hasActiveTimer(uuid)) {
                return;
            }
            
            player.sendMessage(CC.chat(TimerConfig.LOGOUT_TIMER_CANCELLED_MOVE));
            
            timer = timer.removeTimerActive(uuid).removeTimerPause(uuid);
            timerCacheHandler.addToCache(timer);
        });
    }
    
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onPlayerKick(final PlayerKickEvent event) {
        final Player player = event.getPlayer();
        
        // A tagged kick is the one issued by onTimerExpire; the tag is kept so the quit event that
        // follows the kick can consume it in onPlayerQuit.
        if (player.hasMetadata("safelogout")) {
            return;
        }
        
        if (this.cannotExecute()) {
            return;
        }
        
        final UUID uuid = player.getUniqueId();
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        timerCacheHandler.getFromCache(TimerConfig.LOGOUT_NAME).ifPresent(timer -> {
            timer = timer.removeTimerActive(uuid).removeTimerPause(uuid);
            timerCacheHandler.addToCache(timer);
        });
    }
    
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onPlayerTeleport(final PlayerTeleportEvent event) {
        // PlayerTeleportEvent is a PlayerMoveEvent, so the same column check applies: a teleport
        // that lands in a different X/Z block cancels the countdown.
        this.onPlayerMove(event);
    }
    
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onEntityDamage(final EntityDamageEvent event) {
        // Any damage cause to a player counts, including fall or fire damage, not only hits by
        // other entities.
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        
        if (this.cannotExecute()) {
            return;
        }
        
        final Player player = (Player) event.getEntity();
        final UUID uuid = player.getUniqueId();
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        timerCacheHandler.getFromCache(TimerConfig.LOGOUT_NAME).ifPresent(timer -> {
            if (!timer.hasActiveTimer(uuid)) {
                return;
            }
            
            player.sendMessage(CC.chat(TimerConfig.LOGOUT_TIMER_CANCELLED_DAMAGE));
            
            timer = timer.removeTimerActive(uuid).removeTimerPause(uuid);
            timerCacheHandler.addToCache(timer);
        });
    }
    
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamageByEntity(final EntityDamageByEntityEvent event) {
        // A projectile is traced back to its shooter so ranged attacks count as the shooter's; a
        // shooter that is not a player, like a direct non-player damager, fails the check below.
        final Object source = event.getDamager() instanceof Projectile ? ((Projectile) event.getDamager()).getShooter() : event.getDamager();
        
        if (!(source instanceof Player)) {
            return;
        }
        
        if (this.cannotExecute()) {
            return;
        }
        
        // This handler cancels the attacker's countdown; the damaged player's countdown is handled
        // by onEntityDamage.
        final Player damager = (Player) source;
        final UUID uuid = damager.getUniqueId();
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        timerCacheHandler.getFromCache(TimerConfig.LOGOUT_NAME).ifPresent(timer -> {
            if (!timer.hasActiveTimer(uuid)) {
                return;
            }
            
            damager.sendMessage(CC.chat(TimerConfig.LOGOUT_TIMER_CANCELLED_DAMAGE_OTHERS));
            
            timer = timer.removeTimerActive(uuid).removeTimerPause(uuid);
            timerCacheHandler.addToCache(timer);
        });
    }
    
    /**
     * TimerExpireEvent fires for any timer, so the id is matched case-insensitively against the
     * logout timer name below.
     */
    @EventHandler
    public void onTimerExpire(final TimerExpireEvent event) {
        final Player player = event.getPlayer();
        
        if (this.cannotExecute()) {
            return;
        }
        
        if (!event.getTimer().getTimerId().equalsIgnoreCase(TimerConfig.LOGOUT_NAME)) {
            return;
        }
        
        // The tag must be set before kickPlayer, because the kick and quit handlers run during the
        // kick and read it to skip clearing the timer.
        player.setMetadata("safelogout", new FixedMetadataValue(this.instance, true));
        // A literal backslash-n pair in the configured message is turned into a real newline, so
        // the kick screen can show several lines.
        player.kickPlayer(CC.chat(TimerConfig.SAFELY_DISCONNECTED).replace("\\n", "\n"));
    }
}
