/*
 * Applies boss behaviour to Bukkit events. Each handler first asks BossHandler.findBoss whether
 * the entity involved is an active boss, and events for other entities pass through untouched. A
 * boss's outgoing damage is scaled by its type's multiplier, and damage from projectiles counts as
 * the shooter's. After a boss takes damage, updateName is called for it. Its death goes to
 * handleDeath with the drop list and the killer's name, and any target that is not a player is
 * refused.
 */
package cc.elrolio.damascus.bukkit.general.boss.listener;

import cc.elrolio.damascus.api.boss.wrapper.ActiveBoss;
import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;
import cc.elrolio.damascus.bukkit.general.boss.util.BossSettings;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

@RequiredArgsConstructor
public class BossListener implements Listener {

    private final BossHandler bossHandler;

    /**
     * HIGH priority lets this multiplier act on the damage as set by lower-priority listeners.
     * Only the damager is checked, so a boss hitting a boss is scaled by the attacker's type
     * alone.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onAttack(EntityDamageByEntityEvent event) {
        Entity damager = event.getDamager();

        // A projectile's shooter can be a block source rather than an Entity, so it is only
        // replaced when it is an Entity. That way a boss's arrows get its multiplier.
        if (damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Entity) {
            damager = (Entity) ((Projectile) damager).getShooter();
        }

        Optional<ActiveBoss> boss = bossHandler.findBoss(damager);

        boss.ifPresent(activeBoss -> {
            // Example: 4.0 damage from a boss whose multiplier is 2.5 becomes 10.0; the default
            // multiplier of 1.0 leaves it unchanged.
            event.setDamage(event.getDamage() * BossSettings.getDamageMultiplier(activeBoss.getType()));
        });
    }

    /**
     * MONITOR with ignoreCancelled runs after every other priority, and only for damage that still
     * stands.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        Optional<ActiveBoss> boss = bossHandler.findBoss(event.getEntity());

        // EntityDamageEvent fires for any entity, and the cast below needs a LivingEntity.
        if (boss.isPresent() && event.getEntity() instanceof LivingEntity) {
            LivingEntity entity = (LivingEntity) event.getEntity();

            bossHandler.updateName(entity, boss.get());
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDeath(EntityDeathEvent event) {
        Optional<ActiveBoss> boss = bossHandler.findBoss(event.getEntity());

        if (!boss.isPresent()) {
            return;
        }

        Player killer = event.getEntity().getKiller();

        // The live drop list from the event is passed on, so handleDeath works on the list the
        // event holds. Deaths without a player killer report "?".
        bossHandler.handleDeath(boss.get(), event.getEntity(), event.getDrops(), killer == null ? "?" : killer.getName());
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onTarget(EntityTargetLivingEntityEvent event) {
        // A null target is also not a Player, so a boss clearing its target is cancelled too.
        // Bosses can therefore only switch to player targets.
        if (bossHandler.findBoss(event.getEntity()).isPresent() && !(event.getTarget() instanceof Player)) {
            event.setCancelled(true);
        }
    }
}
