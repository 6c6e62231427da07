/*
 * Rescales damage dealt directly by players who have Strength. The Strength amplifier is read and
 * the damage is multiplied by a configured factor for level one, level two, or any other level. It
 * runs at HIGH priority and skips cancelled events, so it scales the damage left by lower-priority
 * handlers.
 */
package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StrengthFixListener implements Listener {

    private final PotionEffectType STRENGTH_TYPE = XPotion.STRENGTH.getPotionEffectType();

    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player)) return;
        if (!EssentialsConfig.STRENGTH_FIX_ENABLED) return;

        Player player = (Player) event.getDamager();
        if (!player.hasPotionEffect(STRENGTH_TYPE)) return;

        int level = getLevel(player);
        double updatedDamage = calculateDamage(event.getDamage(), level);

        event.setDamage(updatedDamage);
    }

    private int getLevel(Player player) {
        for (PotionEffect activePotionEffect : player.getActivePotionEffects()) {
            if (activePotionEffect.getType() != STRENGTH_TYPE) continue;

            return activePotionEffect.getAmplifier() + 1;
        }

        return 0;
    }

    private double calculateDamage(double damage, int level) {
        switch (level) {
            case 1: {
                return damage * EssentialsConfig.STRENGTH_FIX_LEVEL_ONE_MULTIPLIER;
            }
            case 2: {
                return damage * EssentialsConfig.STRENGTH_FIX_LEVEL_TWO_MULTIPLIER;
            }
            // Also covers level 0 and levels III and above. For example, a multiplier of 0.8 turns
            // 10 damage into 8.
            default:
                return damage * EssentialsConfig.STRENGTH_FIX_OTHER_LEVELS_MULTIPLIER;
        }
    }
}
