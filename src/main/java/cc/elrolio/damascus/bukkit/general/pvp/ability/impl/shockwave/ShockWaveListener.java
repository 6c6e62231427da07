/*
 * Turns a right-click with the shock wave item into a fired fireball tagged with metadata. When a
 * tagged fireball lands, every player near it who stands in an allowed location is knocked back,
 * damaged and sent a message. The metadata key ties the two handlers together, letting ordinary
 * fireballs pass through untouched.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shockwave;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class ShockWaveListener extends AbstractDamascusAbilityListener<ShockWaveAbility> {

	private static final String SHOCK_WAVE_PROJECTILE = "DAMASCUS_SHOCK_WAVE_PROJECTILE";

	public ShockWaveListener(AbilityListenerContext context, ShockWaveAbility ability) {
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

		// Cancels the click before the activation check, so the item's normal use is blocked even
		// when activation fails.
		event.setCancelled(true);

		if (!canActivate(player, true, false)) {
			return;
		}

		consume(player);
		Fireball fireball = player.launchProjectile(Fireball.class);
		// The tag's value is the shooter's UUID as a string; the hit handler only tests whether
		// the tag is present.
		fireball.setMetadata(SHOCK_WAVE_PROJECTILE, new FixedMetadataValue(this.instance, player.getUniqueId().toString()));
		fireball.setIsIncendiary(false);
		// A yield of zero gives the fireball's explosion no power.
		fireball.setYield(0F);
		fireball.setShooter(player);
	}

	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		if (!(event.getEntity() instanceof Fireball)) {
			return;
		}

		if (!event.getEntity().hasMetadata(SHOCK_WAVE_PROJECTILE)) {
			return;
		}

		Projectile projectile = event.getEntity();

		// Searches a box reaching SHOCK_WAVE_RADIUS from the fireball on each axis, not a sphere.
		for (Entity entity : projectile.getNearbyEntities(AbilityConfig.SHOCK_WAVE_RADIUS, AbilityConfig.SHOCK_WAVE_RADIUS, AbilityConfig.SHOCK_WAVE_RADIUS)) {
			if (!(entity instanceof Player) || !isAllowedAtLocation(entity.getLocation())) {
				continue;
			}

			Player target = (Player) entity;
			// Pushes opposite to where the target faces: facing north with a power of 2 gives a
			// velocity of 2 blocks per tick to the south.
			target.setVelocity(target.getLocation().getDirection().multiply(-AbilityConfig.SHOCK_WAVE_POWER));
			target.damage(AbilityConfig.SHOCK_WAVE_DAMAGE);
			sendLines(target, AbilityConfig.SHOCK_WAVE_TARGET_MESSAGE, target, null);
		}
	}
}
