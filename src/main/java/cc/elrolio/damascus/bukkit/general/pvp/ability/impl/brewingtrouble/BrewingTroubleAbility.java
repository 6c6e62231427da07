/*
 * Defines the brewing trouble ability item, passing its item identity to AbstractAbility. The
 * cooldown is resolved from config with a 90-second fallback, and the enabled flag is read from
 * AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.brewingtrouble;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BrewingTroubleAbility extends AbstractAbility implements ToggleableAbility {

    public BrewingTroubleAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // TimeUnit.SECONDS.toMillis(90) is 90000, the millisecond fallback handed to
        // resolveCooldownDuration.
        return resolveCooldownDuration(AbilityConfig.BREWING_TROUBLE_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90));
    }

    @Override
    public boolean isEnabled() {
        // Returns the static config flag on every call, so toggling it in AbilityConfig is
        // reflected at the next check.
        return AbilityConfig.BREWING_TROUBLE_ENABLED;
    }
}
