/*
 * Defines the portable strength item ability, which adds only a cooldown to its base class. The
 * item name, material, display name, lore and NBT key all go straight to AbstractAbility, and
 * PortableStrengthListener decides when the ability fires.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.strength;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class PortableStrengthAbility extends AbstractAbility {

    public PortableStrengthAbility(
            JavaPlugin instance,
            String abilityItemName,
            XMaterial abilityItemMaterial,
            String abilityItemDisplayName,
            List<String> abilityItemLore,
            String nbtKey
    ) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The configured cooldown goes to resolveCooldownDuration together with 90 seconds
        // converted to milliseconds, which is 90000.
        return this.resolveCooldownDuration(
                AbilityConfig.PORTABLE_STRENGTH_COOLDOWN_DURATION,
                TimeUnit.SECONDS.toMillis(90L)
        );
    }
}
