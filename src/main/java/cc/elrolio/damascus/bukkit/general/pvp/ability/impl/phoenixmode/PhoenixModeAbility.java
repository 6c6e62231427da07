/*
 * Defines the Phoenix Mode ability item, handing its item properties to the shared ability base
 * and supplying a configured cooldown and an enable switch. The listener in this package uses it
 * to recognise the item before placing a damage-altering field.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.phoenixmode;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class PhoenixModeAbility extends AbstractAbility implements ToggleableAbility {

    public PhoenixModeAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The fallback passed to resolveCooldownDuration is two minutes, which is 120,000
        // milliseconds.
        return resolveCooldownDuration(AbilityConfig.PHOENIX_MODE_COOLDOWN_DURATION, TimeUnit.MINUTES.toMillis(2L));
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.PHOENIX_MODE_ENABLED;
    }
}
