/*
 * Describes the medkit ability item and carries the list of potion effects that MedkitListener
 * applies on use; Lombok's @Getter supplies getPotionEffectsToGive. Unlike the lazy brewer and
 * Midas touch abilities, it does not implement ToggleableAbility and has no enabled flag.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.medkit;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.Getter;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

@Getter
public class MedkitAbility extends AbstractAbility {

	/**
	 * Stored as the list passed in, and applied in list order by the listener.
	 */
	private final List<PotionEffect> potionEffectsToGive;

	public MedkitAbility(JavaPlugin instance, String name,
			XMaterial material,
			String itemName,
			List<String> itemLore,
			String uniqueNbtTag,
			List<PotionEffect> potionEffectsToGive) {
		super(instance, name, material, itemName, itemLore, uniqueNbtTag);

		this.potionEffectsToGive = potionEffectsToGive;
	}

	@Override
	public long getCooldownDuration() {
		// The second argument is 90 seconds converted to milliseconds, which is 90000.
		return resolveCooldownDuration(AbilityConfig.MEDKIT_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90));
	}
}
