/*
 * Manages a starting PvP-protection timer: it is applied on a first join or on death (except in
 * the deathban arena or in kit map mode), paused while the player is offline or in a safe zone,
 * resumed elsewhere, and while it runs it cancels damage taken, player-versus-player hits in both
 * directions and entry into other teams' claims. The timer lives in the timer cache under
 * TimerConfig.STARTING_TIMER_NAME; each handler reads it, derives a new timer with applyTimer,
 * pauseTimer or unpauseTimer, and writes it back with addToCache. The zone is taken from
 * IClaimTeamService on join and from the destination team of PlayerClaimChangeEvent while moving.
 */
package cc.elrolio.damascus.bukkit.general.timer.listener;

import cc.elrolio.damascus.api.claim.event.PlayerClaimChangeEvent;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Lombok builds the constructor from the five instance fields in declaration order: plugin, timer
 * handler, claim handler, team handler, claim-team service.
 */
@AllArgsConstructor
public class StartingTimerListener implements Listener {
    
    public static final String LOG_PREFIX = "[StartingTimerListener]";
    
    private final DamascusPlugin instance;
    private final ITimerHandler timerHandler;
    private final IClaimHandler claimHandler;
    private final ITeamHandler teamHandler;
    private final IClaimTeamService claimTeamService;
    
    /**
     * Returns true after logging the first null it finds among the timer handler, its cache
     * handler, the claim handler, its cache handler and the claim-team service, checked in that
     * order.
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
        if (this.claimHandler == null) {
            LogUtility.error(logger, "{} IClaimHandler is null", LOG_PREFIX);
            return true;
        }
        if (this.claimHandler.getClaimCacheHandler() == null) {
            LogUtility.error(logger, "{} IClaimCacheHandler is null", LOG_PREFIX);
            return true;
        }
        if (this.claimTeamService == null) {
            LogUtility.error(logger, "{} IClaimTeamHandler is null", LOG_PREFIX);
            return true;
        }
        
        return false;
    }
    
    @EventHandler
    public void onPlayerFirstJoin(final PlayerJoinEvent event) {
        if (this.cannotExecute()) {
            return;
        }
        
        final Player player = event.getPlayer();
        
        // hasPlayedBefore is false only on a player's very first join, so returning players skip
        // this handler and are handled by onPlayerJoin.
        if (player.hasPlayedBefore()) {
            return;
        }
        
        // In kit map mode a first join gets the timer only when
        // FIRST_TIME_JOIN_STARTING_TIMER_KIT_MAP is set; outside kit map mode it always does.
        if (MainConfig.KIT_MAP && !MainConfig.FIRST_TIME_JOIN_STARTING_TIMER_KIT_MAP) {
            return;
        }
        
        final UUID uuid = player.getUniqueId();
        
        // The work runs one server tick (1L) after the join event returns; player and uuid are
        // captured, so the zone lookup uses where the player stands at that later tick.
        this.instance.getServer().getScheduler().runTaskLater(this.instance, () -> {
            final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
            timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
                timer = timer.applyTimer(this.instance, uuid);
                
                // A null team is treated as not a safe zone, so the freshly applied timer keeps
                // running.
                TeamWrapper team = this.claimTeamService.getTeamAt(player);
                
                if (team != null && team.isSafeZone()) {
                    // A player who starts inside a safe zone gets the timer already paused, so no
                    // protection time passes there.
                    timer = timer.pauseTimer(this.instance, uuid);
                    timerCacheHandler.addToCache(timer);
                    return;
                }
                timerCacheHandler.addToCache(timer);
            });
        }, 1L);
        
    }
    
    @EventHandler
    public void onPlayerQuit(final PlayerQuitEvent event) {
        if (this.cannotExecute()) {
            return;
        }
        
        final Player player = event.getPlayer();
        
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        final UUID uuid = player.getUniqueId();
        
        timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
            
            // Only a running timer is paused on quit so offline time does not use up protection;
            // an already paused timer is left as it is.
            if (!timer.hasActiveTimer(uuid)) {
                return;
            }
            
            timer = timer.pauseTimer(this.instance, uuid);
            
            timerCacheHandler.addToCache(timer);
        });
    }
    
    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent event) {
        if (this.cannotExecute()) {
            return;
        }
        
        final Player player = event.getPlayer();
        final UUID uuid = player.getUniqueId();
        
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
            
            // Resumes a timer paused by onPlayerQuit or onPlayerDeath, unless the player joins
            // inside a safe zone, where it stays paused until onClaimChange sees them leave.
            if (!timer.hasTimerPaused(uuid)) {
                return;
            }
            
            final TeamWrapper at = this.claimTeamService.getTeamAt(player.getLocation());
            
            if (at.isSafeZone()) {
                return;
            }
            
            timer = timer.unpauseTimer(this.instance, uuid);
            
            timerCacheHandler.addToCache(timer);
        });
    }
    
    @EventHandler
    public void onPlayerDeath(final PlayerDeathEvent event) {
        if (event.getEntity() instanceof Player) {
            // Deaths inside the deathban arena never grant a new starting timer.
            if (DeathBanArenaUtility.isArena(event.getEntity())) {
                return;
            }
        }
        
        if (this.cannotExecute()) {
            return;
        }
        
        final Player player = event.getEntity();
        final UUID uuid = player.getUniqueId();
        
        // Kit map implementation - No starting timer
        if (MainConfig.KIT_MAP) {
            return;
        }
        
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
            // The new timer is stored paused, so it starts counting only once onPlayerJoin or
            // onClaimChange finds the player outside a safe zone.
            timer = timer.applyTimer(this.instance, uuid).pauseTimer(this.instance, uuid);
            
            timerCacheHandler.addToCache(timer);
        });
    }
    
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityDamageByEntity(final EntityDamageByEntityEvent event) {
        
        // Only player-against-player hits, direct or by another player's projectile, are covered;
        // other damage to a protected player, such as from their own pearl, is cancelled by
        // onEntityDamageEvent.
        final Player damager = PlayerUtils.getDamageSource(event.getDamager());
        if (!(event.getEntity() instanceof Player) || damager == null) {
            return;
        }
        
        final Player damaged = (Player) event.getEntity();
        
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        final UUID damagerId = damager.getUniqueId();
        final UUID damagedId = damaged.getUniqueId();
        
        // Hitting oneself, e.g. with one's own projectile, is not blocked by this handler.
        if (damagerId.equals(damagedId)) {
            return;
        }
        
        timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
            // The attacker's own protection is checked first; a protected attacker is blocked and
            // the victim is not examined. A remaining time of zero still counts as protected here,
            // whereas onEntityDamageEvent lets damage through at zero.
            if (timer.hasActiveTimer(damagerId)) {
                final long remaining = timer.getRemainingActiveTime(damagerId);
                
                if (remaining >= 0L) {
                    damager.sendMessage(CC.chat(TimerConfig.CANNOT_DAMAGE_PLAYERS_WHILST_HAVING_PVP_TIMER));
                    event.setCancelled(true);
                }
                return;
            }
            
            // Reached only when the attacker has no active timer; the attacker is told the
            // victim's name through the %player% placeholder.
            if (timer.hasActiveTimer(damagedId)) {
                
                final long remaining = timer.getRemainingActiveTime(damagedId);
                
                if (remaining >= 0L) {
                    damager.sendMessage(CC.chat(TimerConfig.CANNOT_DAMAGE_PLAYERS_WITH_PVP_TIMER.replace("%player%", damaged.getName())));
                    event.setCancelled(true);
                }
            }
            
        });
    }
    
    /**
     * Runs at HIGH priority, before MONITOR listeners with ignoreCancelled such as
     * LogoutTimerListener.onEntityDamage, so damage cancelled here does not also cancel a logout
     * countdown.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityDamageEvent(final EntityDamageEvent event) {
        
        if (this.cannotExecute()) {
            return;
        }
        
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        
        final Player player = (Player) event.getEntity();
        final UUID uuid = player.getUniqueId();
        
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
            
            if (!timer.hasActiveTimer(uuid)) {
                return;
            }
            
            final long remaining = timer.getRemainingActiveTime(uuid);
            
            // Only a positive remaining time cancels the damage, and then every cause is
            // cancelled, not just attacks from players.
            if (remaining <= 0L) {
                return;
            }
            
            event.setCancelled(true);
        });
    }
    
    @EventHandler
    public void onClaimChange(final PlayerClaimChangeEvent event) {
        if (this.cannotExecute()) {
            return;
        }
        
        final Player player = event.getPlayer();
        final TeamWrapper to = event.getTo();
        
        final UUID uuid = player.getUniqueId();
        
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        
        timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
            if (timer.hasActiveTimer(uuid)) {
                if (!to.isSafeZone()) {
                    return;
                }
                
                timer = timer.pauseTimer(this.instance, uuid);
                timerCacheHandler.addToCache(timer);
                
                player.sendMessage(CC.chat(TimerConfig.STARTING_TIMER_PAUSED));
                return;
            }
            
            // Reached only when no timer is running, so a player never gets both the paused and
            // unpaused messages for one claim change.
            if (timer.hasTimerPaused(uuid)) {
                if (to.isSafeZone()) {
                    return;
                }
                
                timer = timer.unpauseTimer(this.instance, uuid);
                timerCacheHandler.addToCache(timer);
                
                player.sendMessage(CC.chat(TimerConfig.STARTING_TIMER_UNPAUSED));
            }
        });
    }
    
    /**
     * Runs after onClaimChange; it cancels the change into any claim the player is not a member
     * of, while their own team, safe zones, warzone, wilderness and roads stay open.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerClaimChange(final PlayerClaimChangeEvent event) {
        
        if (this.cannotExecute()) {
            return;
        }
        
        final Player player = event.getPlayer();
        
        final UUID uuid = player.getUniqueId();
        
        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        final ITeamDisplayHandler teamDisplayHandler = this.teamHandler.getTeamDisplayHandler();
        
        timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
            
            if (!timer.hasActiveTimer(player.getUniqueId())) {
                return;
            }
            
            final TeamWrapper to = event.getTo();
            
            if (to.isInTeam(uuid) || to.isSafeZone() || to.isWarzone() || to.isWilderness() || to.isRoad()) {
                return;
            }
            
            // The %name% placeholder is filled with the team's display name as this player sees
            // it, from the team display handler.
            player.sendMessage(CC.chat(TimerConfig.CANNOT_ENTER_CLAIM_WITH_PVP_TIMER.replace("%name%", teamDisplayHandler.getDisplayName(player, to))));
            
            event.setCancelled(true);
        });
    }
}
