/*
 * Defines the regeneration ability item by passing its plugin, item name, material, display name,
 * lore and NBT key to the shared ability base. Supplies the cooldown that the base class uses
 * between uses.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.regeneration;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class PortableRegenerationAbility extends AbstractAbility {

    public PortableRegenerationAbility(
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
        // The configured regeneration cooldown is passed with a fallback of 90 seconds, which
        // TimeUnit turns into 90000 milliseconds; resolveCooldownDuration decides which of the two
        // applies.
        return this.resolveCooldownDuration(
                AbilityConfig.PORTABLE_REGENERATION_COOLDOWN_DURATION,
                TimeUnit.SECONDS.toMillis(90L)
        );
    }

}
