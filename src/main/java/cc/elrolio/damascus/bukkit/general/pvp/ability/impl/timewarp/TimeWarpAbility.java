/*
 * Defines the time warp ability item, passing its item details to AbstractAbility; it has a
 * configurable cooldown but, not being a ToggleableAbility, no enabled flag.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timewarp;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Implementation of time warp ability.
 */
public class TimeWarpAbility extends AbstractAbility {

    public TimeWarpAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The configured cooldown goes through resolveCooldownDuration with ninety seconds, 90000
        // ms, as the second argument.
        return resolveCooldownDuration(AbilityConfig.TIME_WARP_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90L));
    }
}
