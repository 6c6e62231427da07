/*
 * Defines the TNT minecart ability item, passing its item data straight to AbstractAbility, and
 * supplies its cooldown and on/off switch from AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.tntminecart;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class TntMinecartAbility extends AbstractAbility implements ToggleableAbility {

    public TntMinecartAbility(final JavaPlugin instance, final String abilityItemName, final XMaterial abilityItemMaterial, final String abilityItemDisplayName, final List<String> abilityItemLore, final String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // Hands the configured duration to resolveCooldownDuration with 2500 as the fallback
        // argument, the same millisecond scale the other abilities build with TimeUnit.toMillis.
        return this.resolveCooldownDuration(AbilityConfig.TNT_MINECART_COOLDOWN_DURATION, 2500L);
    }

    @Override public boolean isEnabled() {
        // Reads the static config field on every call instead of keeping a copy.
        return AbilityConfig.TNT_MINECART_ENABLED;
    }
}
