/*
 * Defines the time stone ability item, passing its item details to AbstractAbility and exposing a
 * configurable cooldown and an enabled flag through ToggleableAbility.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timestone;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Implementation of time stone ability.
 */
public class TimeStoneAbility extends AbstractAbility implements ToggleableAbility {

    public TimeStoneAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The configured cooldown goes through resolveCooldownDuration with ten minutes, 600000
        // ms, as the second argument, converted with TimeUnit so the value is in milliseconds.
        return resolveCooldownDuration(AbilityConfig.TIME_STONE_COOLDOWN_DURATION, TimeUnit.MINUTES.toMillis(10L));
    }

    @Override
    public boolean isEnabled() {
        // The static config flag is read on each call, so a change to it applies to later
        // activations.
        return AbilityConfig.TIME_STONE_ENABLED;
    }
}
