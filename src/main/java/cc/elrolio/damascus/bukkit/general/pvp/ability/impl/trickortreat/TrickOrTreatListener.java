/*
 * Right-clicking the ability item consumes it and flips a coin. The lucky side gives the user
 * Speed III and Strength II. The unlucky side gives Slowness II, Weakness II and Blindness III.
 * Every effect lasts 9 seconds, and each outcome plays its own configured sound and sends its own
 * message.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.trickortreat;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TrickOrTreatListener extends AbstractDamascusAbilityListener<TrickOrTreatAbility> {

    public TrickOrTreatListener(final AbilityListenerContext context, final TrickOrTreatAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        // Unrelated items and non-right-clicks leave the event untouched for other handlers.
        if(!ability.isAbilityItem(event.getItem()) || !this.isRightClick(event.getAction())) {
            return;
        }
        // Cancelled before the activation check, so the normal right-click action is blocked even
        // when activation is refused.
        event.setCancelled(true);

        if(!this.canActivate(player, true, false)) {
            return;
        }

        // Consumption happens before the roll, so both outcomes cost one item.
        this.consume(player);

        // nextBoolean gives an even 50/50 split between the lucky and unlucky branches.
        if(ThreadLocalRandom.current().nextBoolean()) {
            AbilityEffectUtil.playSound(
                    player,
                    AbilityConfig.TRICK_OR_TREAT_LUCKY_SOUND,
                    XSound.ENTITY_PLAYER_LEVELUP,
                    AbilityConfig.TRICK_OR_TREAT_LUCKY_SOUND_VOLUME,
                    AbilityConfig.TRICK_OR_TREAT_LUCKY_SOUND_PITCH
            );
            // 20 * 9 is 180 ticks, or 9 seconds at 20 ticks per second. Amplifiers count from
            // zero, so 2 is level III. The true flag replaces any existing effect of the same
            // type.
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20 * 9, 2), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20 * 9, 1), true);
            player.sendMessage(this.message(AbilityConfig.TRICK_OR_TREAT_LUCKY, player, null));
        } else {
            AbilityEffectUtil.playSound(
                    player,
                    AbilityConfig.TRICK_OR_TREAT_UNLUCKY_SOUND,
                    XSound.BLOCK_ANVIL_BREAK,
                    AbilityConfig.TRICK_OR_TREAT_UNLUCKY_SOUND_VOLUME,
                    AbilityConfig.TRICK_OR_TREAT_UNLUCKY_SOUND_PITCH
            );
            // Same 9-second duration. Slowness and Weakness use amplifier 1 (level II) and
            // Blindness uses amplifier 2.
            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 20 * 9, 1), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 20 * 9, 1), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20 * 9, 2), true);
            player.sendMessage(this.message(AbilityConfig.TRICK_OR_TREAT_UNLUCKY, player, null));
        }
    }
}
