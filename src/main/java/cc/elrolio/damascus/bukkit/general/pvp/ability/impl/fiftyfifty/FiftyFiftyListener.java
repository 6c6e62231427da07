/*
 * Handles right-clicks with the fifty-fifty item. After the shared activation checks pass, it
 * consumes the item and gives the player either Strength or Weakness with equal odds, each with a
 * matching message.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.fiftyfifty;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FiftyFiftyListener extends AbstractDamascusAbilityListener<FiftyFiftyAbility> {

    public FiftyFiftyListener(AbilityListenerContext context, FiftyFiftyAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (!ability.isAbilityItem(event.getItem()) || !isRightClick(event.getAction())) {
            return;
        }

        // The click is cancelled before the checks run, so the item's normal use never happens,
        // even when activation is refused.
        event.setCancelled(true);
        if (!canActivate(player, true, false)) {
            return;
        }

        consume(player);
        if (ThreadLocalRandom.current().nextBoolean()) {
            // 200 ticks is ten seconds, and amplifier 1 is level II. The true flag forces this
            // effect over any existing effect of the same type.
            player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1), true);
            player.sendMessage(message(AbilityConfig.FIFTY_FIFTY_LUCKY, player, null));
        } else {
            player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 200, 1), true);
            player.sendMessage(message(AbilityConfig.FIFTY_FIFTY_UNLUCKY, player, null));
        }
    }
}
