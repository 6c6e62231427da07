/*
 * Triggers the bat swarm on a player who keeps getting hit by someone holding the item. Each
 * standing player-on-player hit goes through processRequiredHit with this listener's per-player
 * counter. Once that allows it, the target is poisoned and blinded, bats spawn near the target's
 * head, the item is consumed, and both players get messages.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.batswarm;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BatSwarmListener extends AbstractDamascusAbilityListener<BatSwarmAbility> {

    public BatSwarmListener(AbilityListenerContext context, BatSwarmAbility ability) {
        super(context, ability);
    }

    /**
     * Hit counts keyed by player UUID, shared by every call of onDamage and handed to
     * processRequiredHit, which decides how they grow and reset; nothing in this class removes
     * entries.
     */
    private final Map<UUID, Integer> hitCounter = new HashMap<>();

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled()) return;
        if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) return;

        Player player = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();

        if (!ability.isAbilityItem(damager.getItemInHand())) return;
        // Returning here on a false result means the effects, bats and consumption below happen
        // only on the hit that processRequiredHit lets through.
        if (!processRequiredHit(damager, player, hitCounter, AbilityConfig.BAT_SWARM_REQUIRED_HITS, null)) return;

        // 120 ticks is 6 seconds at 20 ticks per second, and amplifier 1 is level II. The true
        // argument forces the effect over any existing one of the same type.
        player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 120, 1), true);
        player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 120, 1), true);

        // Starts one block above the target's feet and moves two blocks along getFacing(player).
        // For example, a target standing at y 64 and facing north gives a block at y 65, two
        // blocks north.
        Block block = player.getLocation().getBlock().getRelative(BlockFace.UP).getRelative(getFacing(player), 2);

        // With a bat amount of zero or less, no bats spawn, but the rest of the ability still
        // runs.
        for (int i = 0; i < AbilityConfig.BAT_SWARM_BAT_AMOUNT; i++) {
            block.getWorld().spawnEntity(block.getLocation(), EntityType.BAT);
        }

        consume(damager);
        // The target gets a multi-line message through sendLines, while the damager gets a single
        // formatted line.
        sendLines(player, AbilityConfig.BAT_SWARM_TARGET_MESSAGE, damager, player);
        damager.sendMessage(message(AbilityConfig.BAT_SWARM_DAMAGER_MESSAGE, damager, player));
    }
}
