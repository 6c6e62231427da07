/*
 * Applies the Mind Stone when one player hits another while holding the item. The target is turned
 * to face the opposite way and given slowness, nausea and blindness, the item is consumed, and the
 * target gets a message. The checks run in a fixed order, so the item is only consumed once every
 * earlier gate has passed.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.mindstone;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MindStoneListener extends AbstractDamascusAbilityListener<MindStoneAbility> {

    public MindStoneListener(AbilityListenerContext context, MindStoneAbility ability) {
        super(context, ability);
    }

    /**
     * MONITOR priority runs after other handlers have had their chance to cancel, so the
     * isCancelled check sees the hit's final outcome.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled() || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player))
            return;

        Player target = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();
        if (!ability.isAbilityItem(damager.getItemInHand())) return;
        if (!canUseAgainst(damager, target, true)) return;
        // A target with a PvP class is refused with a message before canActivate runs, so a
        // refused hit never reaches the cooldown or consume steps.
        if (hasPvPClass(target)) {
            damager.sendMessage(message(AbilityConfig.MIND_STONE_CANNOT_USE_ON_CLASS, damager, target));
            return;
        }

        if (!canActivate(damager, false, false)) return;

        // The yaw is changed on a clone and then applied by teleporting. For example, a yaw of 90
        // becomes 270, which turns the target around.
        Location location = target.getLocation().clone();
        location.setYaw(location.getYaw() + 180f);
        target.teleport(location);
        // Durations are in ticks, so 160 ticks at 20 per second is 8 seconds. Amplifiers count
        // from zero, so 2 is level III and blindness at 9 is level X. The true flag lets each
        // effect replace an existing one of the same type.
        target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 160, 2), true);
        target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 160, 2), true);
        target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 160, 9), true);
        consume(damager);
        sendLines(target, AbilityConfig.MIND_STONE_TARGET_MESSAGE, damager, target);
    }
}
