/*
 * Handles the two ways the anti-pearl item is used. Right-clicking with it clears the holder's own
 * ender pearl timer. Hitting another player while holding it puts an ender pearl timer on that
 * player. Both paths check canActivate, then consume the item, then send messages, so a refused
 * activation costs nothing. On the hit path, targets with a PvP class are refused before
 * canActivate runs.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.antipearl;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class AntiPearlListener extends AbstractDamascusAbilityListener<AntiPearlAbility> {

    public AntiPearlListener(AbilityListenerContext context, AntiPearlAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        // Both the item and the action must match; holding the item while left-clicking, or
        // right-clicking with another item, falls through untouched.
        if (ability.isAbilityItem(event.getItem()) && isRightClick(event.getAction())) {
            // Cancels before the activation check, so the interaction's normal effect is
            // suppressed even when canActivate refuses.
            event.setCancelled(true);

            if (!canActivate(player, true, false)) return;

            // The timer is cleared before the item is consumed; if consume fails, the clearing has
            // already happened.
            clearEnderPearlTimer(player);
            consume(player);
            player.sendMessage(message(AbilityConfig.ANTI_PEARL_SELF_MESSAGE, player, null));
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        // At MONITOR priority this runs after the other handlers, and skipping cancelled hits
        // means the ability only fires on damage that stands.
        if (event.isCancelled()) return;
        if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) return;

        Player player = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();

        if (!ability.isAbilityItem(damager.getItemInHand())) return;
        if (!canUseAgainst(damager, player, true)) return;

        // Comes before canActivate, so hitting a class player only sends a refusal and leaves the
        // item and activation untouched.
        if (hasPvPClass(player)) {
            damager.sendMessage(message(AbilityConfig.ANTI_PEARL_CANNOT_USE_ON_CLASS, damager, player));
            return;
        }

        if (!canActivate(damager, false, false)) return;

        applyEnderPearlTimer(player);
        consume(damager);
        player.sendMessage(message(AbilityConfig.ANTI_PEARL_TARGET_MESSAGE, damager, player));
        damager.sendMessage(message(AbilityConfig.ANTI_PEARL_DAMAGER_MESSAGE, damager, player));
    }
}
