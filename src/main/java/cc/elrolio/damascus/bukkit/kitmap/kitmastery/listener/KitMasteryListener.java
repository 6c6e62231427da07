package cc.elrolio.damascus.bukkit.kitmap.kitmastery.listener;

import cc.elrolio.damascus.api.kit.event.KitAppliedEvent;
import cc.elrolio.damascus.bukkit.kitmap.kitmastery.handler.KitMasteryHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Applies a kit's mastery bonuses when the kit is equipped, scales the damage its wearer deals,
 * and drops the bonuses on death and quit.
 */
@RequiredArgsConstructor
public class KitMasteryListener implements Listener {

    /**
     * Needs the concrete handler for the bonus methods, which the interface does not expose.
     */
    private final KitMasteryHandler kitMasteryHandler;

    @EventHandler
    public void onKitApplied(KitAppliedEvent event) {
        // Bonuses are looked up by the kit's name.
        this.kitMasteryHandler.applyBonuses(event.getPlayer(), event.getKit().getKitName());
    }

    /**
     * HIGH, so the scaled damage is what the HIGHEST kill checks compare against the victim's
     * health.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        // The attacker is the damager itself or the player who shot the projectile; other damagers
        // are not scaled.
        Player attacker = null;
        if (event.getDamager() instanceof Player player) {
            attacker = player;
        } else if (event.getDamager() instanceof Projectile projectile && projectile.getShooter() instanceof Player player) {
            attacker = player;
        }

        if (attacker == null) {
            return;
        }

        // Players without an active kit get 1.0, which leaves the damage as it is.
        final double multiplier = this.kitMasteryHandler.getDamageMultiplier(attacker.getUniqueId());
        if (multiplier != 1.0D) {
            // For example, 6.0 damage with a multiplier of 1.25 becomes 7.5.
            event.setDamage(event.getDamage() * multiplier);
        }
    }

    /**
     * MONITOR runs after every other handler and does not change the event.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {
        // The kit is lost on death, so its bonuses go with it.
        this.kitMasteryHandler.clearBonuses(event.getEntity());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        final Player player = event.getPlayer();
        // Bonuses are cleared first, then the player's mastery data is unloaded.
        this.kitMasteryHandler.clearBonuses(player);
        this.kitMasteryHandler.unloadPlayer(player.getUniqueId());
    }
}
