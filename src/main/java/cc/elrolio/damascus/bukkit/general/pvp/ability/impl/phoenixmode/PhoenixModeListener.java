/*
 * Right-clicking the Phoenix Mode item fixes a field one block above where the player stands. For
 * a configured number of seconds, hits the player deals inside it are scaled by one multiplier and
 * hits they take inside it by another. Field centres live in a map keyed by player UUID: the
 * interact handler fills it, a delayed task clears it, and the damage handler reads it.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.phoenixmode;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PhoenixModeListener extends AbstractDamascusAbilityListener<PhoenixModeAbility> {

    public PhoenixModeListener(AbilityListenerContext context, PhoenixModeAbility ability) {
        super(context, ability);
    }

    /**
     * Holds one centre per player. A later activation overwrites the earlier centre, and each
     * scheduled removal deletes whatever entry exists for that UUID when it runs.
     */
    private final Map<UUID, Location> phoenixLocations = new HashMap<>();

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (!ability.isAbilityItem(event.getItem()) || !isRightClick(event.getAction())) return;
        // The interaction is cancelled before canActivate, so even a refused click does not
        // trigger the item's normal use.
        event.setCancelled(true);
        if (!canActivate(player, true, false)) return;
        consume(player);

        phoenixLocations.put(player.getUniqueId(), player.getLocation().clone().add(0, 1, 0));
        // The delay is in ticks at 20 per second, so a 10-second duration clears the field after
        // 200 ticks. The expiry message is only sent if the player is still online.
        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            phoenixLocations.remove(player.getUniqueId());
            if (player.isOnline())
                player.sendMessage(message(AbilityConfig.PHOENIX_MODE_EXPIRED, player, null));
        }, AbilityConfig.PHOENIX_MODE_DURATION_SECONDS * 20L);
    }

    /**
     * MONITOR priority means the multipliers only touch hits that earlier handlers left
     * uncancelled.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled() || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player))
            return;

        Player target = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();

        Location damagerField = phoenixLocations.get(damager.getUniqueId());
        // Each player's own field is measured against their own position. The world is compared
        // first because Location.distance throws for locations in different worlds. Both
        // multipliers can apply to one hit: with out 1.5 and in 0.5, and both players in their
        // fields, 10 damage becomes 15 and then 7.5.
        if (damagerField != null && damagerField.getWorld().equals(damager.getWorld()) && damagerField.distance(damager.getLocation()) <= AbilityConfig.PHOENIX_MODE_RADIUS)
            event.setDamage(event.getDamage() * AbilityConfig.PHOENIX_MODE_DAMAGE_OUT_MULTIPLIER);

        Location targetField = phoenixLocations.get(target.getUniqueId());
        if (targetField != null && targetField.getWorld().equals(target.getWorld()) && targetField.distance(target.getLocation()) <= AbilityConfig.PHOENIX_MODE_RADIUS)
            event.setDamage(event.getDamage() * AbilityConfig.PHOENIX_MODE_DAMAGE_IN_MULTIPLIER);
    }
}
