/*
 * Turns a right-click with the gift item into its effect. The click is cancelled, and if
 * canActivate allows it the item is consumed, the player is healed to maximum health, given a
 * short Strength effect and sent the GIFT_USED message.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.gift;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GiftListener extends AbstractDamascusAbilityListener<GiftAbility> {

    public GiftListener(AbilityListenerContext context, GiftAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (ability.isAbilityItem(event.getItem()) && isRightClick(event.getAction())) {
            // The click is cancelled before the activation check, so the item's normal use is
            // suppressed even when canActivate refuses.
            event.setCancelled(true);
            if (canActivate(player, true, false)) {
                consume(player);

                // heal the player fully and grant strength
                player.setHealth(player.getMaxHealth());
                // 100 ticks is 5 seconds at 20 ticks per second, and amplifier 1 is level II;
                // passing true forces this over any Strength effect already active.
                player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 100, 1), true);
                player.sendMessage(message(AbilityConfig.GIFT_USED, player, null));
            }

        }
    }
}
