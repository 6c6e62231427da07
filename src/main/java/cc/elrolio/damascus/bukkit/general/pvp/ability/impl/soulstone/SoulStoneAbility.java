/*
 * Defines the soul stone ability item. Its cooldown comes from config with a fallback of 150
 * seconds (150000 milliseconds), and the SOUL_STONE_ENABLED config flag can switch it off.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.soulstone;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class SoulStoneAbility
		extends AbstractAbility
		implements ToggleableAbility {

	public SoulStoneAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
		super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
	}

	public long getCooldownDuration() {
		return resolveCooldownDuration(AbilityConfig.SOUL_STONE_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(150));
	}

	@Override
	public boolean isEnabled() {
		return AbilityConfig.SOUL_STONE_ENABLED;
	}
}
