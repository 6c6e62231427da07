/*
 * Defines the powerup item ability, which can be switched off through ToggleableAbility and has
 * its own cooldown, while PowerupListener handles the click.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.powerup;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class PowerupAbility extends AbstractAbility implements ToggleableAbility {

    public PowerupAbility(
            JavaPlugin instance,
            String abilityItemName,
            XMaterial abilityItemMaterial,
            String abilityItemDisplayName,
            List<String> abilityItemLore,
            String nbtKey
    ) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // Passes the configured cooldown and 140 seconds in milliseconds, which is 140000, to
        // resolveCooldownDuration.
        return this.resolveCooldownDuration(
                AbilityConfig.POWERUP_COOLDOWN_DURATION,
                TimeUnit.SECONDS.toMillis(140L)
        );
    }

    @Override
    public boolean isEnabled() {
        // The enable flag is read from the static config at every call.
        return AbilityConfig.POWERUP_ENABLED;
    }
}
