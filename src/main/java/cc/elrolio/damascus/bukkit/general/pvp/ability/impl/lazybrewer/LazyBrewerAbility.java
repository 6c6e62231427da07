/*
 * Defines the lazy brewer ability item. The constructor hands the item details straight to
 * AbstractAbility, and the two overrides read the cooldown and the on/off switch from
 * AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.lazybrewer;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class LazyBrewerAbility extends AbstractAbility implements ToggleableAbility {

	public LazyBrewerAbility(JavaPlugin instance,
			String name,
			XMaterial material,
			String itemName,
			List<String> itemLore,
			String uniqueNbtTag) {
		super(instance, name, material, itemName, itemLore, uniqueNbtTag);

	}

	@Override
	public long getCooldownDuration() {
		// The second argument is 0 milliseconds, where the medkit and Midas touch abilities pass
		// 90000 and 135000.
		return resolveCooldownDuration(AbilityConfig.LAZY_BREWER_COOLDOWN_DURATION, 0L);
	}

	@Override
	public boolean isEnabled() {
		// Reads the static config flag on every call instead of storing it when the ability is
		// built.
		return AbilityConfig.LAZY_BREWER_ENABLED;
	}
}
