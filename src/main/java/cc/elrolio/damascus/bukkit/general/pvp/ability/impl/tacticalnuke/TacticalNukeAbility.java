/*
 * Defines the tactical nuke ability item by handing its name, material, display name, lore and NBT
 * key to AbstractAbility, and supplies the cooldown and the enabled flag it exposes through
 * ToggleableAbility, both read from AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.tacticalnuke;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Implementation of tactical nuke ability.
 */
public class TacticalNukeAbility extends AbstractAbility implements ToggleableAbility {

    public TacticalNukeAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The configured cooldown goes through resolveCooldownDuration with 0L as the second
        // argument, where the time stone passes ten minutes and the time warp ninety seconds.
        return resolveCooldownDuration(AbilityConfig.TACTICAL_NUKE_COOLDOWN_DURATION, 0L);
    }

    @Override
    public boolean isEnabled() {
        // The static config field is read on every call, so reassigning
        // AbilityConfig.TACTICAL_NUKE_ENABLED changes the result without rebuilding the ability.
        return AbilityConfig.TACTICAL_NUKE_ENABLED;
    }
}
