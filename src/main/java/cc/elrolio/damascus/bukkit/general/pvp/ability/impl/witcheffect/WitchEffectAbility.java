/*
 * Defines the Witch Effect ability item, passing its item data to AbstractAbility, with its
 * cooldown and on/off switch taken from AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.witcheffect;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class WitchEffectAbility extends AbstractAbility implements ToggleableAbility {

    public WitchEffectAbility(final JavaPlugin instance, final String abilityItemName, final XMaterial abilityItemMaterial, final String abilityItemDisplayName, final List<String> abilityItemLore, final String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The fallback is 2 minutes converted to 120000 milliseconds for resolveCooldownDuration.
        return this.resolveCooldownDuration(AbilityConfig.WITCH_EFFECT_COOLDOWN_DURATION, TimeUnit.MINUTES.toMillis(2));
    }

    @Override public boolean isEnabled() {
        // Reads the static config flag on every call.
        return AbilityConfig.WITCH_EFFECT_ENABLED;
    }
}
