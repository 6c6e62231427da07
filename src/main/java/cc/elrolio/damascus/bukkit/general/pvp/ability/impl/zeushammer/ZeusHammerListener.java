/*
 * Gives a Zeus Hammer holder a timed window in which hits on other players may trigger a lightning
 * strike. Clicking with the item activates it and adds the player's UUID to zeusUsers, and a
 * scheduled task removes it when the window ends. Player-on-player hits from that set roll the
 * configured chance. On success they take health directly, show a lightning effect and play sounds
 * and messages. Lightning damage of any kind is cancelled separately.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.zeushammer;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class ZeusHammerListener extends AbstractDamascusAbilityListener<ZeusHammerAbility> {

    /**
     * Players with an open hit window; written on activation and expiry, read on each damage
     * event.
     */
    private final Set<UUID> zeusUsers = new HashSet<>();

    public ZeusHammerListener(AbilityListenerContext context, ZeusHammerAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (!ability.isAbilityItem(event.getItem()) || !isLeftOrRightClick(event.getAction())) {
            return;
        }

        // Cancelled before the activation check, so the item's normal use is blocked even when
        // activation is refused.
        event.setCancelled(true);

        if (!canActivate(player, true, false)) {
            return;
        }

        consume(player);

        zeusUsers.add(player.getUniqueId());

        // Delay in ticks is seconds times 20, so 10 seconds gives 200 ticks.
        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            zeusUsers.remove(player.getUniqueId());
            if (player.isOnline()) {
                player.sendMessage(message(AbilityConfig.ZEUS_HAMMER_EXPIRED, player, null));
            }
        }, AbilityConfig.TIMED_HIT_ABILITY_DURATION_SECONDS * 20L);
    }

    /**
     * MONITOR runs after other handlers, so a hit they cancelled gives no strike.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled()) {
            return;
        }

        if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) {
            return;
        }

        Player target = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();

        if (!zeusUsers.contains(damager.getUniqueId())) {
            return;
        }

        tryZeusStrike(damager, target);
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onEntityDamage(EntityDamageEvent event) {
        // Cancels every lightning damage event, whatever its source.
        if (event.getCause() == EntityDamageEvent.DamageCause.LIGHTNING) {
            event.setCancelled(true);
        }
    }

    private void tryZeusStrike(Player damager, Player target) {
        // nextInt(100) gives 0 to 99, so a chance of 25 strikes on 25 of the 100 values; 0 never
        // strikes and 100 always does.
        if (ThreadLocalRandom.current().nextInt(100) >= AbilityConfig.ZEUS_HAMMER_CHANCE_PERCENT) {
            return;
        }

        // Picks the minimum or the maximum with equal odds, never a value between them.
        double damage = ThreadLocalRandom.current().nextBoolean()
                ? AbilityConfig.ZEUS_HAMMER_MIN_DAMAGE
                : AbilityConfig.ZEUS_HAMMER_MAX_DAMAGE;

        // Health is set directly, so armour is skipped and health floors at zero; for example, 6
        // health minus 8 damage gives 0.
        target.setHealth(Math.max(0.0D, target.getHealth() - damage));
        target.getWorld().strikeLightningEffect(target.getLocation().clone());
        target.damage(0.0D, damager);

        AbilityEffectUtil.playSound(
                damager,
                AbilityConfig.ZEUS_HAMMER_DAMAGER_SOUND,
                XSound.ENTITY_PLAYER_LEVELUP,
                AbilityConfig.ZEUS_HAMMER_DAMAGER_SOUND_VOLUME,
                AbilityConfig.ZEUS_HAMMER_DAMAGER_SOUND_PITCH
        );

        AbilityEffectUtil.playSound(
                target,
                AbilityConfig.ZEUS_HAMMER_TARGET_SOUND,
                XSound.ENTITY_ZOMBIE_BREAK_WOODEN_DOOR,
                AbilityConfig.ZEUS_HAMMER_TARGET_SOUND_VOLUME,
                AbilityConfig.ZEUS_HAMMER_TARGET_SOUND_PITCH
        );

        damager.sendMessage(message(AbilityConfig.ZEUS_HAMMER_DAMAGER_MESSAGE, damager, target));
        target.sendMessage(message(AbilityConfig.ZEUS_HAMMER_TARGET_MESSAGE, damager, target));
    }

}
