/*
 * Lets a player throw an egg from the ability item and swap places with the player it hits. A
 * right-click sets a one-tick pending mark on the player, the launch handler moves that mark onto
 * the egg as the shooter's UUID, and the damage handler reads it back, checks territory and range,
 * and swaps the two positions. A fourth handler stops eggs from hatching chickens.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.eggport;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class EggPortListener extends AbstractDamascusAbilityListener<EggPortAbility> {
    /**
     * Player key that lasts at most one tick, between the right-click and the egg launch.
     */
    private static final String EGG_PORT_PENDING = "DAMASCUS_EGG_PORT_PENDING";
    /**
     * Egg key that holds the shooter's UUID as a string.
     */
    private static final String EGG_PORT_PROJECTILE = "DAMASCUS_EGG_PORT_PROJECTILE";

    public EggPortListener(AbilityListenerContext context, EggPortAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (!ability.isAbilityItem(event.getItem()) || !isRightClick(event.getAction())) {
            return;
        }

        // A refused click is cancelled so no egg flies, and updateInventory resends the inventory
        // to the client. An allowed click stays uncancelled, so the normal throw fires the launch
        // event handled below.
        if (!canActivate(player, true, true)) {
            event.setCancelled(true);
            player.updateInventory();
            return;
        }

        // Marks the egg launched by this player in this tick; the launch handler clears the mark,
        // or the next tick does if no launch follows.
        player.setMetadata(EGG_PORT_PENDING, new FixedMetadataValue(instance, true));
        instance.getServer().getScheduler().runTask(instance, () -> player.removeMetadata(EGG_PORT_PENDING, instance));
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onProjectileLaunch(ProjectileLaunchEvent event) {
        if (!(event.getEntity() instanceof Egg) || !(event.getEntity().getShooter() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity().getShooter();
        if (!player.hasMetadata(EGG_PORT_PENDING)) {
            return;
        }

        // Clearing the mark here means one right-click tags at most one egg.
        player.removeMetadata(EGG_PORT_PENDING, instance);
        event.getEntity().setMetadata(EGG_PORT_PROJECTILE, new FixedMetadataValue(instance, player.getUniqueId().toString()));
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        // MONITOR priority and the cancelled check limit swaps to hits that other handlers have
        // let through.
        if (event.isCancelled() ||
                !(event.getEntity() instanceof Player) ||
                !(event.getDamager() instanceof Egg) ||
                !event.getDamager().hasMetadata(EGG_PORT_PROJECTILE)) {
            return;
        }

        // If the shooter has gone offline, getPlayer returns null and the hit is ignored.
        Player shooter = instance.getServer().getPlayer(UUID.fromString(event.getDamager().getMetadata(EGG_PORT_PROJECTILE).get(0).asString()));
        Player target = (Player) event.getEntity();

        if (shooter == null) {
            return;
        }

        // Only the target's position is checked, and the message names the team that owns it.
        if (!isAllowedAtLocation(target.getLocation())) {
            shooter.sendMessage(message(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF, shooter, target)
                    .replace("%team%", teamDisplayHandler.getDisplayName(shooter, claimTeamService.getTeamAt(target.getLocation()))));
            return;
        }

        if (shooter.getLocation().distance(target.getLocation()) > AbilityConfig.EGG_PORT_RADIUS) {
            shooter.sendMessage(message(AbilityConfig.EGG_PORT_OUT_OF_RANGE, shooter, target));
            return;
        }

        // Both positions are copied before either teleport, so the target lands where the shooter
        // stood.
        Location shooterLocation = shooter.getLocation().clone();
        Location targetLocation = target.getLocation().clone();
        shooter.teleport(targetLocation);
        target.teleport(shooterLocation);
        sendLines(shooter, AbilityConfig.EGG_PORT_SHOOTER_MESSAGE, shooter, target);
        sendLines(target, AbilityConfig.EGG_PORT_TARGET_MESSAGE, shooter, target);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Every chicken spawn caused by an egg is cancelled, whether or not the egg was tagged.
        if (event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.EGG) {
            event.setCancelled(true);
        }
    }
}
