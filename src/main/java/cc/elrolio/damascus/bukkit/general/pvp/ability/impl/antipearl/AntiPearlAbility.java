/*
 * Defines the anti-pearl ability item, handing its name, material, display name, lore and NBT key
 * to AbstractAbility. The cooldown is resolved from the configured value with a two-minute
 * fallback, and the on/off switch comes straight from AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.antipearl;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class AntiPearlAbility extends AbstractAbility implements ToggleableAbility {

    public AntiPearlAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // TimeUnit.MINUTES.toMillis(2) is 120000, the millisecond default given to
        // resolveCooldownDuration beside the configured value.
        return resolveCooldownDuration(AbilityConfig.ANTI_PEARL_COOLDOWN_DURATION, TimeUnit.MINUTES.toMillis(2));
    }

    @Override
    public boolean isEnabled() {
        // Returns the static config flag on every call instead of caching it, so the answer
        // matches whatever AbilityConfig holds at that moment.
        return AbilityConfig.ANTI_PEARL_ENABLED;
    }
}
