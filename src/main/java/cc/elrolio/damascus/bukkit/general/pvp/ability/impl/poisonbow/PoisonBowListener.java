/*
 * Turns arrows shot from the poison bow into poisoning hits in three steps. First, interact events
 * are cancelled while the player has a starting timer or stands in a disallowed territory. Second,
 * launch events check canActivate and tag allowed arrows with the shooter's UUID as metadata.
 * Third, damage events read that tag back, resolve the shooter, and apply poison unless the
 * target's location or PvP class forbids it.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.poisonbow;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import java.util.UUID;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PoisonBowListener extends AbstractDamascusAbilityListener<PoisonBowAbility> {

    /**
     * This metadata key is the only link between a launched arrow and the later damage event;
     * untagged arrows are ignored.
     */
    private static final String POISON_BOW_PROJECTILE = "DAMASCUS_POISON_BOW_PROJECTILE";

    public PoisonBowListener(AbilityListenerContext context, PoisonBowAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (!ability.isAbilityItem(event.getItem())) {
            return;
        }

        // The inventory is resent after cancelling so the client does not show the item in a
        // changed state.
        if (hasStartingTimer(player)) {
            player.sendMessage(message(AbilityConfig.CANNOT_USE_WITH_PVP_TIMER, player, null));
            player.updateInventory();
            event.setCancelled(true);
            return;
        }

        // The team name shown is the claim team at the player's own location; this is the last
        // check, so no return is needed.
        if (!isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(message(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF, player, null).replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(player))));
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onProjectileLaunch(ProjectileLaunchEvent event) {
        if (!(event.getEntity() instanceof Arrow) || !(event.getEntity().getShooter() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity().getShooter();

        if (!ability.isAbilityItem(player.getItemInHand())) {
            return;
        }

        // When activation fails, cancelling the launch stops the arrow; that arrow is never
        // tagged, so its hit is ignored later.
        if (!canActivate(player, true, true)) {
            event.setCancelled(true);
            player.updateInventory();
            return;
        }

        // The UUID is stored as a string and parsed back with UUID.fromString in onDamage.
        event.getEntity().setMetadata(POISON_BOW_PROJECTILE, new FixedMetadataValue(instance, player.getUniqueId().toString()));
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled() || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Arrow) || !event.getDamager().hasMetadata(POISON_BOW_PROJECTILE)) {
            return;
        }

        // getPlayer returns null if the shooter has gone offline since firing, and that case is
        // handled just below.
        Player shooter = instance.getServer().getPlayer(UUID.fromString(event.getDamager().getMetadata(POISON_BOW_PROJECTILE).get(0).asString()));
        Player target = (Player) event.getEntity();

        if (shooter == null) {
            return;
        }

        // Unlike onInteract, this checks the target's location, so an arrow fired from allowed
        // ground still fails on a target inside a protected claim.
        if (!isAllowedAtLocation(target.getLocation())) {
            shooter.sendMessage(message(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF, shooter, target).replace("%team%", teamDisplayHandler.getDisplayName(shooter, claimTeamService.getTeamAt(target))));
            return;
        }

        if (hasPvPClass(target)) {
            shooter.sendMessage(message(AbilityConfig.POISON_BOW_CANNOT_USE_ON_CLASS, shooter, target));
            return;
        }

        // 120 ticks is 6 seconds at 20 ticks per second; amplifier 0 is Poison I, and true forces
        // it to replace any existing poison.
        target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 120, 0), true);

        shooter.sendMessage(message(AbilityConfig.POISON_BOW_DAMAGER_MESSAGE, shooter, target));
        target.sendMessage(message(AbilityConfig.POISON_BOW_TARGET_MESSAGE, shooter, target));
    }
}
