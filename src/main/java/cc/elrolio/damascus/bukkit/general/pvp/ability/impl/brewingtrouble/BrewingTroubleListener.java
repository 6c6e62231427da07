/*
 * Blocks potion effects on a player who is hit enough times by someone holding the item. A hit is
 * refused if the target has a PvP class or is already blocked. Otherwise processRequiredHit counts
 * it toward the required hits. On success the expiry time is recorded in blockedEffects, the
 * target's effects are stripped, the item is consumed, and startEffectBlocker takes over. A
 * repeating task keeps stripping effects, and a delayed task clears the record and notifies both
 * players.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.brewingtrouble;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BrewingTroubleListener extends AbstractDamascusAbilityListener<BrewingTroubleAbility> {

    public BrewingTroubleListener(AbilityListenerContext context, BrewingTroubleAbility ability) {
        super(context, ability);
    }

    /**
     * Per-target hit counts keyed by UUID, passed to processRequiredHit, which manages their
     * values.
     */
    private final Map<UUID, Integer> hitCounter = new HashMap<>();
    /**
     * Maps a target UUID to the epoch millisecond when the block ends. Entries are written on
     * activation and removed by the delayed task in startEffectBlocker.
     */
    private final Map<UUID, Long> blockedEffects = new HashMap<>();

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled()) return;
        if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) return;

        Player player = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();

        if (!ability.isAbilityItem(damager.getItemInHand())) return;

        // Checked before the hit counter, so hits on a class player never count toward activation.
        if (hasPvPClass(player)) {
            damager.sendMessage(message(AbilityConfig.BREWING_TROUBLE_CLASS_ONLY, damager, player));
            return;
        }

        Long expires = blockedEffects.get(player.getUniqueId());
        // An entry that is still stored but already past its time counts as inactive, so a late
        // removal does not block a new activation.
        if (expires != null && expires > System.currentTimeMillis()) {
            damager.sendMessage(message(AbilityConfig.BREWING_TROUBLE_ALREADY_ACTIVE, damager, player)
                    .replace("%remaining%", DurationFormatUtils.formatDurationWords(expires - System.currentTimeMillis(), true, true)));
            return;
        }

        // Placed after the block check, so hitting an already blocked target never advances its
        // counter.
        if (!processRequiredHit(damager, player, hitCounter, AbilityConfig.BREWING_TROUBLE_REQUIRED_HITS, null)) return;

        // Converts the configured seconds to a wall-clock deadline; for example, a 10-second
        // duration gives now plus 10000 ms.
        long expireAt = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(AbilityConfig.BREWING_TROUBLE_DURATION_SECONDS);
        blockedEffects.put(player.getUniqueId(), expireAt);

        // Strips the target's effects at once, before the repeating task's first run.
        removeAllPotionEffects(player);
        consume(damager);
        sendLines(player, AbilityConfig.BREWING_TROUBLE_TARGET_MESSAGE, damager, player);

        startEffectBlocker(damager, player, expireAt);
    }

    /**
     * Runs two independent tasks: one repeats every 10 ticks until the wall-clock deadline, and
     * one fires once after the configured seconds times 20 ticks. Under server lag the two can end
     * at different moments.
     */
    private void startEffectBlocker(Player damager, Player player, long expireAt) {
        // Strips the target's potion effects every half second until the block expires
        new BukkitRunnable() {
            @Override
            public void run() {
                // Stops when the deadline passes or the target leaves; an offline target still has
                // its map entry removed by the delayed task.
                if (System.currentTimeMillis() >= expireAt || !player.isOnline()) {
                    cancel();
                    return;
                }

                removeAllPotionEffects(player);
            }
        }.runTaskTimer(instance, 0L, 10L);

        // With a 10-second duration the delay is 200 ticks. The isOnline checks below skip
        // messages to players who left during that time.
        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            blockedEffects.remove(player.getUniqueId());

            if (damager.isOnline()) {
                damager.sendMessage(message(AbilityConfig.BREWING_TROUBLE_DAMAGER_EXPIRED, damager, player));
            }

            if (player.isOnline()) {
                player.sendMessage(message(AbilityConfig.BREWING_TROUBLE_TARGET_EXPIRED, damager, player));
            }
        }, AbilityConfig.BREWING_TROUBLE_DURATION_SECONDS * 20L);
    }
}
