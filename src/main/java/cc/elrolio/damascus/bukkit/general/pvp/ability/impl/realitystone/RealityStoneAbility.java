/*
 * Defines the reality stone ability, passing the item details through to AbstractAbility and
 * reading both its cooldown and its enabled switch from AbilityConfig; RealityStoneListener
 * carries out the teleport.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.realitystone;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class RealityStoneAbility extends AbstractAbility implements ToggleableAbility {

    public RealityStoneAbility(JavaPlugin instance,
                               String abilityItemName,
                               XMaterial abilityItemMaterial,
                               String abilityItemDisplayName,
                               List<String> abilityItemLore,
                               String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The second argument, 5 minutes, is 300000 milliseconds.
        return resolveCooldownDuration(AbilityConfig.REALITY_STONE_COOLDOWN_DURATION, TimeUnit.MINUTES.toMillis(5L));
    }

    @Override
    public boolean isEnabled() {
        // Reads the static flag on every call, so a change to the loaded config value takes effect
        // without rebuilding the ability.
        return AbilityConfig.REALITY_STONE_ENABLED;
    }

}
