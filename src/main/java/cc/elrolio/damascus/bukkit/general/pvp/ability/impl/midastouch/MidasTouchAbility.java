/*
 * Defines the Midas touch ability item, passing its item details to AbstractAbility and reading
 * its cooldown and enabled flag from AbilityConfig. MidasTouchListener carries out the effect once
 * the item is used.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.midastouch;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class MidasTouchAbility extends AbstractAbility implements ToggleableAbility {

	public MidasTouchAbility(JavaPlugin instance,
			String name,
			XMaterial material,
			String itemName,
			List<String> itemLore,
			String uniqueNbtTag) {
		super(instance, name, material, itemName, itemLore, uniqueNbtTag);

	}

	@Override
	public long getCooldownDuration() {
		// The second argument is 135 seconds converted to milliseconds, which is 135000.
		return resolveCooldownDuration(AbilityConfig.MIDAS_TOUCH_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(135));
	}

	@Override
	public boolean isEnabled() {
		return AbilityConfig.MIDAS_TOUCH_ENABLED;
	}
}
