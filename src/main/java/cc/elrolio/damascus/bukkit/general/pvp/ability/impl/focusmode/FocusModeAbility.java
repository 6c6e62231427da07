/*
 * Defines the focus-mode ability item, passing its item details and NBT key to AbstractAbility and
 * supplying its cooldown. Unlike the toggleable abilities, it has no isEnabled override.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.focusmode;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class FocusModeAbility extends AbstractAbility {

    public FocusModeAbility(
            final JavaPlugin instance,
            final String abilityItemName,
            final XMaterial abilityItemMaterial,
            final String abilityItemDisplayName,
            final List<String> abilityItemLore,
            final String nbtKey
    ) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // Two minutes becomes 120,000 milliseconds, passed with the configured duration to
        // resolveCooldownDuration.
        return resolveCooldownDuration(AbilityConfig.FOCUS_MODE_COOLDOWN_DURATION, TimeUnit.MINUTES.toMillis(2L));
    }
}
