/*
 * Handles two things: right-clicking the ability item spawns an explosive minecart above the user,
 * tagged with the user's UUID, and damage that explosive minecarts deal to players is changed.
 * Players with a starting timer take none of that damage. All other victims have it scaled by a
 * configured multiplier.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.tntminecart;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.minecart.ExplosiveMinecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class TntMinecartListener extends AbstractDamascusAbilityListener<TntMinecartAbility> {

    /**
     * Metadata key under which a spawned minecart stores its spawner's UUID as a string; nothing
     * in this class reads it back.
     */
    private static final String TNT_MINECART_SOURCE = "DAMASCUS_TNT_MINECART_SOURCE";

    public TntMinecartListener(final AbilityListenerContext context, final TntMinecartAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        if(!ability.isAbilityItem(event.getItem()) || !this.isRightClick(event.getAction())) {
            return;
        }
        // Cancelled before the activation check, so a refused use still suppresses the normal
        // right-click action of the held item.
        event.setCancelled(true);

        // Passes true for both flags, while the Trick or Treat and Witch listeners pass true and
        // false.
        if(!this.canActivate(player, true, true)) {
            return;
        }

        // The item is used up before the minecart is spawned.
        this.consume(player);
        // Cloned so the offset does not move the player's own location object; only the height
        // changes.
        final Location location = player.getLocation().clone().add(0, AbilityConfig.TNT_MINECART_SPAWN_HEIGHT, 0);
        final Entity entity = player.getWorld().spawn(location, ExplosiveMinecart.class);
        entity.setMetadata(
                TNT_MINECART_SOURCE,
                new FixedMetadataValue(instance, player.getUniqueId().toString())
        );
        player.sendMessage(this.message(AbilityConfig.TNT_MINECART_SPAWNED, player, null));
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDamage(final EntityDamageByEntityEvent event) {
        // Applies to every explosive minecart, tagged or not, hitting a player.
        if(!(event.getDamager() instanceof ExplosiveMinecart) || !(event.getEntity() instanceof Player)) {
            return;
        }

        final Player victim = (Player) event.getEntity();
        // Players with a starting timer take no minecart damage at all.
        if(this.hasStartingTimer(victim)) {
            event.setCancelled(true);
            return;
        }

        // For example, 8 damage with a multiplier of 1.5 becomes 12. HIGHEST priority means
        // lower-priority listeners have already adjusted the damage being scaled.
        event.setDamage(event.getDamage() * AbilityConfig.TNT_MINECART_DAMAGE_MULTIPLIER);
    }
}
