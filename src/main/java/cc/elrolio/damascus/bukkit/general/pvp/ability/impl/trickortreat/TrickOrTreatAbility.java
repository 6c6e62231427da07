/*
 * Defines the Trick or Treat ability item, passing its item data to AbstractAbility, with its
 * cooldown and on/off switch taken from AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.trickortreat;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class TrickOrTreatAbility extends AbstractAbility implements ToggleableAbility {

    public TrickOrTreatAbility(final JavaPlugin instance, final String abilityItemName, final XMaterial abilityItemMaterial, final String abilityItemDisplayName, final List<String> abilityItemLore, final String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The fallback is 90 seconds converted to 90000 milliseconds, handed to
        // resolveCooldownDuration together with the configured duration.
        return this.resolveCooldownDuration(AbilityConfig.TRICK_OR_TREAT_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90));
    }

    @Override public boolean isEnabled() {
        // Reads the static config flag on every call.
        return AbilityConfig.TRICK_OR_TREAT_ENABLED;
    }
}
