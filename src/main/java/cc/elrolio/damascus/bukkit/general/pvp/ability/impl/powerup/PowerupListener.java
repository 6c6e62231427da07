package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.powerup;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PowerupListener extends AbstractDamascusAbilityListener<PowerupAbility> {

    public PowerupListener(AbilityListenerContext context, PowerupAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (this.ability.isAbilityItem(event.getItem()) && isRightClick(event.getAction())) {
            // Because the click is cancelled first, a click that canActivate refuses still does
            // not perform the item's normal use.
            event.setCancelled(true);


            if (!this.canActivate(player, true, false)) return;
            this.consume(player);

            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 1), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 0), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 0), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 0), true);

            player.sendMessage(
                    this.message(AbilityConfig.POWERUP_USED, player, null)
            );
            return;
        }
    }
}
