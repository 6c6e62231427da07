/*
 * Enforces the combat tag. A player is tagged when they hit another player directly, or when a
 * projectile they shot hits another player, and both players get the tag. While tagged, a player
 * cannot place or break blocks unless the config allows it, and cannot move into a safe-zone
 * claim. Dying clears the tag. Each handler first checks its dependencies through cannotExecute,
 * then looks up the combat timer by name in the timer cache. It writes the wrapper returned by
 * applyTimer or removeTimerActive back with addToCache. If no combat timer is cached, every
 * handler does nothing.
 */
package cc.elrolio.damascus.bukkit.general.timer.listener;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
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
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;

@AllArgsConstructor
public class CombatTimerListener implements Listener {

  private final DamascusPlugin instance;
  private final ITimerHandler timerHandler;
  private final IClaimHandler claimHandler;
  private final IClaimTeamService claimTeamService;
  private final IVisualizeHandler visualizeHandler;
  public static final String LOG_PREFIX = "[CombatTimerListener]";

  /**
   * Returns true and logs the first missing dependency found, so each handler can bail out before
   * it dereferences a null handler. The timer handler is tested before getTimerCacheHandler is
   * called on it, which is why the order of the checks matters.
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
    if (this.claimTeamService == null) {
      LogUtility.error(logger, "{} IClaimTeamHandler is null", LOG_PREFIX);
      return true;
    }
    if (this.visualizeHandler == null) {
      LogUtility.error(logger, "{} IVisualizeHandler is null", LOG_PREFIX);
      return true;
    }

    return false;
  }

  /**
   * HIGH priority with ignoreCancelled means placements already cancelled by earlier listeners are
   * skipped. This handler cancels a placement only when both conditions below hold.
   */
  @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
  public void onBlockPlace(BlockPlaceEvent event) {
    if (this.cannotExecute()) {
      return;
    }

    Player player = event.getPlayer();
    UUID uuid = player.getUniqueId();

    ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
    timerCacheHandler
        .getFromCache(TimerConfig.COMBAT_NAME)
        .ifPresent(timer -> {
          // A tagged player is blocked only while COMBAT_ALLOW_PLACEMENT_IN_COMBAT is false, and
          // an untagged player is never blocked.
          if (timer.hasActiveTimer(uuid) && !TimerConfig.COMBAT_ALLOW_PLACEMENT_IN_COMBAT) {
            player.sendMessage(CC.chat(TimerConfig.CANNOT_PLACE_IN_COMBAT));
            event.setCancelled(true);
          }
        });
  }

  /**
   * Mirrors onBlockPlace for breaking, gated by COMBAT_ALLOW_BREAKING_IN_COMBAT and using its own
   * message.
   */
  @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
  public void onBlockBreak(BlockBreakEvent event) {
    if (this.cannotExecute()) {
      return;
    }

    Player player = event.getPlayer();
    UUID uuid = player.getUniqueId();

    ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
    timerCacheHandler
        .getFromCache(TimerConfig.COMBAT_NAME)
        .ifPresent(timer -> {
          if (timer.hasActiveTimer(uuid) && !TimerConfig.COMBAT_ALLOW_BREAKING_IN_COMBAT) {
            player.sendMessage(CC.chat(TimerConfig.CANNOT_BREAK_IN_COMBAT));
            event.setCancelled(true);
          }
        });
  }

  /**
   * Runs at MONITOR and does not change the event's outcome; it only starts timers. Because
   * ignoreCancelled is set, hits cancelled by other listeners never tag anyone.
   */
  @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
  public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
    // The death-ban arena check runs before the dependency check, so a hit on a player in the
    // arena skips tagging without logging anything.
    if (event.getEntity() instanceof Player && DeathBanArenaUtility.isArena((Player) event.getEntity())) {
      return;
    }

    if (this.cannotExecute()) {
      return;
    }

    ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
    timerCacheHandler
        .getFromCache(TimerConfig.COMBAT_NAME)
        .ifPresent(timer -> {
          // Anything other than player-on-player damage only tags when a player-shot projectile
          // hits another player; mobs, environment and damage to non-players are ignored.
          if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) {
            if ((event.getDamager() instanceof Projectile) && (event.getEntity() instanceof Player)) {
              Projectile projectile = (Projectile) event.getDamager();

              // A projectile from a non-player source, such as a dispenser or a mob, tags nobody.
              if (!(projectile.getShooter() instanceof Player)) {
                return;
              }

              Player damaged = (Player) event.getEntity();
              Player damager = (Player) projectile.getShooter();

              // A player hit by their own projectile is not tagged.
              if (damager.getUniqueId().equals(damaged.getUniqueId())) {
                return;
              }

              // Both shooter and victim are tagged by chaining applyTimer. The wrapper returned by
              // the last call is the one stored back in the cache.
              timer = timer
                  .applyTimer(this.instance, damager.getUniqueId())
                  .applyTimer(this.instance, damaged.getUniqueId());
              timerCacheHandler.addToCache(timer);
            }
            // This return also ends every case that is neither player-on-player nor a player-shot
            // projectile, such as a mob hitting a player.
            return;
          }

          Player damager = (Player) event.getDamager();
          Player damaged = (Player) event.getEntity();

          // Direct melee between two players tags the attacker and the victim alike.
          timer = timer
              .applyTimer(this.instance, damager.getUniqueId())
              .applyTimer(this.instance, damaged.getUniqueId());
          timerCacheHandler.addToCache(timer);
        });
  }

  /**
   * Registered with default priority and without ignoreCancelled. Only tagged players whose block
   * X or Z changes can be stopped.
   */
  @EventHandler
  public void onPlayerMove(PlayerMoveEvent event) {
    if (this.cannotExecute()) {
      return;
    }

    Player player = event.getPlayer();
    Location to = event.getTo();
    Location from = event.getFrom();
    TeamWrapper teamTo = this.claimTeamService.getTeamAt(to);

    ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
    timerCacheHandler
        .getFromCache(TimerConfig.COMBAT_NAME)
        .ifPresent(timer -> {
          if (!timer.hasActiveTimer(player.getUniqueId())) {
            return;
          }

          // Moves within the same block column are never blocked, including looking around,
          // jumping and falling. For example, a move from x 10.2, z 5.9 to x 10.8, z 5.1 stays in
          // block 10,5 and is ignored.
          if (to.getBlockX() == from.getBlockX() && to.getBlockZ() == from.getBlockZ()) {
            return;
          }

          // Cancelling the move event keeps a tagged player at the from location, so they cannot
          // step into a safe-zone claim.
          if (teamTo.isSafeZone()) {
            player.sendMessage(CC.chat(TimerConfig.CANNOT_ENTER_SPAWN_WITH_COMBAT_TAG));
            event.setCancelled(true);
          }
        });
  }

  /**
   * Removes only the combat timer of the player who died, and only if it is active. The updated
   * wrapper is then stored back.
   */
  @EventHandler(priority = EventPriority.HIGH)
  public void onPlayerDeath(PlayerDeathEvent event) {
    if (this.cannotExecute()) {
      return;
    }

    UUID uuid = event.getEntity().getUniqueId();

    ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
    timerCacheHandler
        .getFromCache(TimerConfig.COMBAT_NAME)
        .ifPresent(timer -> {
          if (!timer.hasActiveTimer(uuid)) {
            return;
          }

          timer = timer.removeTimerActive(uuid);
          timerCacheHandler.addToCache(timer);
        });
  }
}
