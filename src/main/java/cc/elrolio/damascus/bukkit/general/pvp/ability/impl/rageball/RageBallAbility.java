/*
 * Defines the rage ball PvP ability by passing the item name, material, display name, lore and NBT
 * key through to AbstractAbility and supplying its cooldown from configuration; RageBallListener
 * carries out the throw and its effects.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.rageball;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Rage ball PvP ability definition.
 */
public class RageBallAbility extends AbstractAbility {

    public RageBallAbility(JavaPlugin instance,
                           String abilityItemName,
                           XMaterial abilityItemMaterial,
                           String abilityItemDisplayName,
                           List<String> abilityItemLore,
                           String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    /**
     * Get the cooldown duration in milliseconds.
     *
     * @return duration in milliseconds
     */
    @Override
    public long getCooldownDuration() {
        // The second argument is 120 seconds expressed in milliseconds, 120000, given alongside
        // the configured rage ball cooldown.
        return resolveCooldownDuration(
                AbilityConfig.RAGE_BALL_COOLDOWN_DURATION,
                TimeUnit.SECONDS.toMillis(120L)
        );
    }

}
