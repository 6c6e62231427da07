/*
 * Listens for player-on-player damage and marks a target for bonus damage from one damager once
 * enough ability hits have landed. Each hit first checks whether the target is already marked by
 * this damager and scales the damage if so. Only then does it handle ability hits, which count
 * toward activation. On activation it consumes the item, plays sounds, sends messages, and
 * schedules the mark's removal after PIERCING_SHOT_DURATION_SECONDS times 20 ticks.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.piercingshot;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PiercingShotListener extends AbstractDamascusAbilityListener<PiercingShotAbility> {
    public PiercingShotListener(AbilityListenerContext context, PiercingShotAbility ability) {
        super(context, ability);
    }

    /**
     * Hit counts keyed by player UUID; it is read and updated only through processRequiredHit.
     */
    private final Map<UUID, Integer> hitCounter = new HashMap<>();
    /**
     * Maps a marked target's UUID to the one damager whose hits are boosted, so a later activation
     * on the same target replaces the earlier damager.
     */
    private final Map<UUID, UUID> piercingTargets = new HashMap<>();

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled() || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) {
            return;
        }

        Player target = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();

        // This runs before the ability-item check, so every hit from the marking damager is
        // scaled, whatever they hold; for example, 6 damage with a multiplier of 1.5 becomes 9.
        if (piercingTargets.containsKey(target.getUniqueId()) && piercingTargets.get(target.getUniqueId()).equals(damager.getUniqueId())) {
            event.setDamage(event.getDamage() * AbilityConfig.PIERCING_SHOT_DAMAGE_MULTIPLIER);
        }

        // Below this point only hits made with the ability item in hand can build toward or
        // trigger activation.
        if (!ability.isAbilityItem(damager.getItemInHand())) {
            return;
        }

        // Targets carrying UNDEAD_WARRIOR metadata are refused before any hit is counted.
        if (target.hasMetadata("UNDEAD_WARRIOR")) {
            damager.sendMessage(message(AbilityConfig.PIERCING_SHOT_UNDEAD_WARRIOR, damager, target));
            return;
        }

        // Activation goes ahead only when processRequiredHit reports that the required hit count
        // has been reached.
        if (!processRequiredHit(damager, target, hitCounter, AbilityConfig.PIERCING_SHOT_REQUIRED_HITS, null)) {
            return;
        }

        piercingTargets.put(target.getUniqueId(), damager.getUniqueId());

        consume(damager);

        AbilityEffectUtil.playSound(target, AbilityConfig.PIERCING_SHOT_TARGET_SOUND, XSound.BLOCK_ANVIL_BREAK, AbilityConfig.PIERCING_SHOT_TARGET_SOUND_VOLUME, AbilityConfig.PIERCING_SHOT_TARGET_SOUND_PITCH);
        AbilityEffectUtil.playSound(damager, AbilityConfig.PIERCING_SHOT_DAMAGER_SOUND, XSound.ENTITY_PLAYER_LEVELUP, AbilityConfig.PIERCING_SHOT_DAMAGER_SOUND_VOLUME, AbilityConfig.PIERCING_SHOT_DAMAGER_SOUND_PITCH);

        target.sendMessage(message(AbilityConfig.PIERCING_SHOT_TARGET_MESSAGE, damager, target));
        damager.sendMessage(message(AbilityConfig.PIERCING_SHOT_DAMAGER_MESSAGE, damager, target));

        // Kinda weird but means we don't have to keep track of tasks here
        instance.getServer().getScheduler().runTaskLater(instance, () -> piercingTargets.remove(target.getUniqueId()), AbilityConfig.PIERCING_SHOT_DURATION_SECONDS * 20L);
    }
}
