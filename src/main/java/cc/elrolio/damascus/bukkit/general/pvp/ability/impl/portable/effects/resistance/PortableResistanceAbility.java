/*
 * Defines the consumable item ability for portable resistance by handing the item's name,
 * material, display name, lore and key straight to the shared ability base. Its only own logic is
 * the cooldown, which comes from the resistance settings.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.resistance;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class PortableResistanceAbility extends AbstractAbility {

    public PortableResistanceAbility(final JavaPlugin instance,
            final String abilityItemName,
            final XMaterial abilityItemMaterial,
            final String abilityItemDisplayName,
            final List<String> abilityItemLore,
            final String nbtKey) {

        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The config value and 90 seconds, converted to 90,000 milliseconds, are both passed to
        // the base resolver, which produces the millisecond cooldown.
        return resolveCooldownDuration(AbilityConfig.PORTABLE_RESISTANCE_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90));
    }
}
