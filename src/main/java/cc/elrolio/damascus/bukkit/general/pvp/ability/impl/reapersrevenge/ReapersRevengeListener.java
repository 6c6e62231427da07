/*
 * Grants the user speed, regeneration and resistance, scaled by how many enemies are near, when
 * the ability item is right-clicked. After the item and click checks, the base listener decides
 * whether activation may proceed. The use is then consumed, the effects applied and the enemy
 * count reported.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.reapersrevenge;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ReapersRevengeListener extends AbstractDamascusAbilityListener<ReapersRevengeAbility> {

    public ReapersRevengeListener(final AbilityListenerContext context, final ReapersRevengeAbility ability) {
        super(context, ability);
    }

    /**
     * Called when a player interacts
     *
     * @param event {@link PlayerInteractEvent}
     */
    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();

        if (ability.isAbilityItem(event.getItem()) && isRightClick(event.getAction())) {
            event.setCancelled(true);
            if (!canActivate(player, true, false)) {
                return;
            }

            consume(player);

            // Amplifiers are zero-based and capped. With 3 enemies, Speed and Resistance get
            // amplifier 3 (level IV) and Regeneration gets amplifier 2 (level III). With no
            // enemies, all three still apply at level I. Each effect lasts 180 ticks, which is 9
            // seconds, and the true flag replaces any existing effect of the same type.
            final int players = getNearbyEnemies(player, AbilityConfig.REAPERS_REVENGE_RADIUS).size();
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 180, Math.min(players, 4)), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 180, Math.min(players, 2)), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 180, Math.min(players, 4)), true);

            player.sendMessage(message(AbilityConfig.REAPERS_REVENGE_USED, player, null)
                    .replace("%amount%", String.valueOf(players)));
        }
    }
}
