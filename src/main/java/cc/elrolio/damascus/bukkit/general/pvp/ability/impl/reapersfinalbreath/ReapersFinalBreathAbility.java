/*
 * Describes the Reaper web ability item. The constructor hands the item's name, material, display
 * name, lore and NBT key to the base ability. The two overrides read AbilityConfig on each call,
 * so the cooldown and on/off switch follow the current values. ReapersFinalBreathListener holds an
 * instance to recognise the item and gate activation.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.reapersfinalbreath;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reaper ability: webs nearby enemies in place.
 */
public class ReapersFinalBreathAbility extends AbstractAbility implements ToggleableAbility {

    public ReapersFinalBreathAbility(final JavaPlugin instance, final String abilityItemName, final XMaterial abilityItemMaterial, final String abilityItemDisplayName, final List<String> abilityItemLore, final String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // Passes the configured cooldown to the shared resolver together with 90 seconds expressed
        // in milliseconds (90,000).
        return resolveCooldownDuration(AbilityConfig.REAPERS_FINAL_BREATH_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90));
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.REAPERS_FINAL_BREATH_ENABLED;
    }
}
