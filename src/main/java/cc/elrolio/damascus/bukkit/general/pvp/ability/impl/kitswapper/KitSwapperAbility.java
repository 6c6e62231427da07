/*
 * Defines the kit-swapper ability item and hands its name, material, display name, lore and NBT
 * key straight to AbstractAbility. Its cooldown and on/off switch both come from AbilityConfig,
 * and isEnabled meets the ToggleableAbility contract.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.kitswapper;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class KitSwapperAbility extends AbstractAbility implements ToggleableAbility {

    public KitSwapperAbility(JavaPlugin instance, String abilityItemName,
                             XMaterial abilityItemMaterial, String abilityItemDisplayName,
                             List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // Hands the configured cooldown to resolveCooldownDuration together with 30 seconds, which
        // TimeUnit converts to 30000 milliseconds.
        return resolveCooldownDuration(AbilityConfig.KIT_SWAPPER_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(30));
    }

    @Override
    public boolean isEnabled() {
        // Read from the config field on each call rather than kept in the ability itself.
        return AbilityConfig.KIT_SWAPPER_ENABLED;
    }
}
