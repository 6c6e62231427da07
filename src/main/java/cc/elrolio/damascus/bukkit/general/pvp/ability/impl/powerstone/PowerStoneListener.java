/*
 * Runs the power stone. A right click with the item while grounded grants Regeneration III,
 * Resistance III and Strength II for 220 ticks, or 11 seconds, and adds the player to
 * powerStoneUsers. While the UUID stays in that set, a right click with a health potion and a
 * splash of an instant-health potion are both cancelled with a message. A delayed task removes the
 * UUID after the configured duration and tells the player if they are still online.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.powerstone;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PowerStoneListener extends AbstractDamascusAbilityListener<PowerStoneAbility> {

    public PowerStoneListener(AbilityListenerContext context, PowerStoneAbility ability) {
        super(context, ability);
    }

    /**
     * Holds the UUIDs of players under an active stone. It is touched only by event handlers and a
     * scheduler task, both of which run on the main server thread.
     */
    private final Set<UUID> powerStoneUsers = new HashSet<>();

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        // The potion check runs first, so a held health potion never reaches the stone path.
        if (this.isHealthPotion(event.getItem())) {
            this.handlePotionInteract(event, player);
            return;
        }

        if (this.ability.isAbilityItem(event.getItem()) && isRightClick(event.getAction())) {
            // The click is cancelled before the ground and activation checks, so a refused use
            // still blocks the item's normal action.
            event.setCancelled(true);

            if (!this.isGrounded(player)) {
                player.sendMessage(this.message(AbilityConfig.POWER_STONE_CANNOT_USE_IN_AIR, player, null));
                return;
            }

            if (!this.canActivate(player, true, false)) return;
            this.consume(player);

            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 220, 2), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 220, 2), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 220, 1), true);

            this.powerStoneUsers.add(player.getUniqueId());

            // The window length comes from config at 20 ticks per second, so 10 seconds gives 200
            // ticks, and it is separate from the fixed 220-tick effects.
            this.instance.getServer().getScheduler().runTaskLater(this.instance, () -> {
                this.powerStoneUsers.remove(player.getUniqueId());

                if (player.isOnline()) {
                    player.sendMessage(
                            this.message(AbilityConfig.POWER_STONE_EXPIRED, player, null)
                    );
                }
            }, AbilityConfig.POWER_STONE_DURATION_SECONDS * 20L);
        }
    }

    @EventHandler
    public void onPotionSplash(PotionSplashEvent event) {
        ThrownPotion potion = event.getPotion();

        if (!(potion.getShooter() instanceof Player)) return;

        Player shooter = (Player) potion.getShooter();

        // The negated noneMatch means the potion has any effect of type HEAL, and such a potion
        // thrown by an active user is cancelled.
        if (this.powerStoneUsers.contains(shooter.getUniqueId())
                && !potion.getEffects().stream()
                .noneMatch(potionEffect -> potionEffect.getType().equals(PotionEffectType.HEAL))) {
            shooter.sendMessage(
                    this.message(AbilityConfig.POWER_STONE_CANNOT_SPLASH, shooter, null)
            );

            event.setCancelled(true);
            return;
        }
    }

    private void handlePotionInteract(PlayerInteractEvent event, Player player) {
        if (isRightClick(event.getAction()) && this.powerStoneUsers.contains(player.getUniqueId())) {
            player.sendMessage(this.message(AbilityConfig.POWER_STONE_CANNOT_SPLASH, player, null));
            event.setCancelled(true);
            return;
        }
    }
}
