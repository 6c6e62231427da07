/*
 * Primes a player with a one-time death save on right-click, marked by player metadata. When a
 * primed player would drop to or below the trigger health, the damage is cancelled, health is
 * refilled, resistance is applied and the mark is removed. Quit and join both clear the mark, so a
 * primed state does not last across a reconnect.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.soulstone;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SoulStoneListener extends AbstractDamascusAbilityListener<SoulStoneAbility> {

	private static final String SOUL_STONE_ACTIVE = "DAMASCUS_SOUL_STONE_ACTIVE";

	public SoulStoneListener(AbilityListenerContext context, SoulStoneAbility ability) {
		super(context, ability);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();

		if (!this.ability.isAbilityItem(event.getItem())) {
			return;
		}

		if (!isRightClick(event.getAction())) {
			return;
		}

		// Cancelled before any check, so the item's normal use never goes through.
		event.setCancelled(true);

		// The airborne check comes before canActivate, so a refused use in the air is turned away
		// before the activation check runs.
		if (!isGrounded(player)) {
			player.sendMessage(message(AbilityConfig.SOUL_STONE_CANNOT_USE_IN_AIR, player, null));
			return;
		}

		if (!canActivate(player, true, false)) {
			return;
		}

		consume(player);
		player.setMetadata(SOUL_STONE_ACTIVE, new FixedMetadataValue(this.instance, true));
		player.sendMessage(message(AbilityConfig.SOUL_STONE_PRIMED, player, null));
	}

	/**
	 * LOW priority lets this run before most other handlers; ignoreCancelled skips damage that is
	 * already cancelled.
	 */
	@EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
	public void onEntityDamage(EntityDamageEvent event) {
		if (!(event.getEntity() instanceof Player)) {
			return;
		}

		Player player = (Player) event.getEntity();

		if (!player.hasMetadata(SOUL_STONE_ACTIVE)) {
			return;
		}

		// Example: 8 health and 6 final damage leave 2; with a trigger health of 4, the save
		// fires.
		double remainingHealth = player.getHealth() - event.getFinalDamage();
		if (remainingHealth > AbilityConfig.SOUL_STONE_TRIGGER_HEALTH) {
			return;
		}

		event.setCancelled(true);
		player.setHealth(player.getMaxHealth());
		// 120 ticks is six seconds; amplifier 2 is resistance level III.
		player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 120, 2), true);
		// Removing the mark makes each priming absorb only one lethal hit.
		player.removeMetadata(SOUL_STONE_ACTIVE, this.instance);
		sendLines(player, AbilityConfig.SOUL_STONE_ACTIVATED_MESSAGE, player, null);
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		event.getPlayer().removeMetadata(SOUL_STONE_ACTIVE, this.instance);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		event.getPlayer().removeMetadata(SOUL_STONE_ACTIVE, this.instance);
	}
}
