/*
 * Defines the shock wave ability item, taking its item details from the caller and its cooldown
 * and on/off state from config. Being a ToggleableAbility, it can be switched off by the
 * SHOCK_WAVE_ENABLED flag.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shockwave;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class ShockWaveAbility
        extends AbstractAbility
        implements ToggleableAbility {

    public ShockWaveAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    /**
     * Uses a fallback of 90 seconds, which is 90000 milliseconds, alongside the configured value.
     */
    public long getCooldownDuration() {
        return resolveCooldownDuration(AbilityConfig.SHOCK_WAVE_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90));
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.SHOCK_WAVE_ENABLED;
    }
}
