/*
 * Defines the shark bite ability item by passing its name, material, display name, lore and NBT
 * key to the shared ability base class, and supplies its cooldown length.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.sharkbite;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class SharkBiteAbility extends AbstractAbility {

    public SharkBiteAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    /**
     * Passes the configured cooldown and a fallback of 120 seconds, converted to 120000
     * milliseconds, to resolveCooldownDuration, which returns the value used.
     */
    public long getCooldownDuration() {
        return resolveCooldownDuration(AbilityConfig.SHARK_BITE_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(120));
    }

}
