/*
 * Handles a right click with the time stone by consuming it and clearing the user's cooldowns on
 * every other ability registered with the ability handler, then telling the user. The item checks,
 * cancellation and activation test follow the same order as the other ability listeners.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timestone;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Implementation of time stone ability event listener.
 */
public class TimeStoneListener extends AbstractDamascusAbilityListener<TimeStoneAbility> {

    public TimeStoneListener(AbilityListenerContext context, TimeStoneAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (!ability.isAbilityItem(event.getItem()) || !isRightClick(event.getAction())) {
            return;
        }

        event.setCancelled(true);

        // A refused activation returns after the click is already cancelled, so no cooldown is
        // cleared and no item is spent.
        if (!canActivate(player, true, false)) {
            return;
        }

        consume(player);

        // reset this player's cooldowns on every other ability
        UUID uuid = player.getUniqueId();
        // The time stone is excluded by reference comparison, so whatever cooldown it holds stays
        // in place while all other registered abilities drop this player's cooldown.
        abilityHandler.getAllAbilities().stream()
                .filter(registered -> registered != ability)
                .forEach(registered -> registered.removeFromCooldown(uuid));

        player.sendMessage(message(AbilityConfig.TIME_STONE_RESET, player, null));
    }
}
