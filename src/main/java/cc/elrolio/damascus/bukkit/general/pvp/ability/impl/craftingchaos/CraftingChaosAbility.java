/*
 * Defines the crafting chaos ability item: it forwards its name, material, display name, lore and
 * NBT key unchanged to AbstractAbility and adds only a cooldown.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.craftingchaos;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class CraftingChaosAbility extends AbstractAbility {
    public CraftingChaosAbility(JavaPlugin instance,
                                String abilityItemName,
                                XMaterial abilityItemMaterial,
                                String abilityItemDisplayName,
                                List<String> abilityItemLore,
                                String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // Passes the configured cooldown and a fallback of 90 seconds, which is 90,000 ms, to
        // resolveCooldownDuration and returns its result.
        return resolveCooldownDuration(AbilityConfig.CRAFTING_CHAOS_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90L));
    }
}
