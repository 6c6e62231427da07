/*
 * Defines the combo ability item: it hands its name, material, display name, lore and NBT key
 * unchanged to AbstractAbility and adds only a cooldown.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.combo;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class ComboAbility extends AbstractAbility {


    public ComboAbility(JavaPlugin instance,
                        String abilityItemName,
                        XMaterial abilityItemMaterial,
                        String abilityItemDisplayName,
                        List<String> abilityItemLore,
                        String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // Passes the configured combo cooldown and a fallback of 120 seconds, which TimeUnit
        // converts to 120,000 ms, to resolveCooldownDuration and returns its result.
        return resolveCooldownDuration(AbilityConfig.COMBO_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(120L));
    }
}
