/*
 * Defines the Zeus Hammer ability item, passing construction straight to AbstractAbility and
 * taking its cooldown length and on/off switch from AbilityConfig. getCooldownDuration is the
 * value AbilityListener adds to the current time when it puts an ability on cooldown.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.zeushammer;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class ZeusHammerAbility extends AbstractAbility implements ToggleableAbility {

    public ZeusHammerAbility(JavaPlugin instance,
                             String abilityItemName,
                             XMaterial abilityItemMaterial,
                             String abilityItemDisplayName,
                             List<String> abilityItemLore,
                             String nbtKey) {
        super(instance,
                abilityItemName,
                abilityItemMaterial,
                abilityItemDisplayName,
                abilityItemLore,
                nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The configured duration is passed together with a default of 195 seconds, converted here
        // to 195000 milliseconds. The result is in milliseconds because AbilityListener adds it to
        // System.currentTimeMillis().
        return resolveCooldownDuration(
                AbilityConfig.ZEUS_HAMMER_COOLDOWN_DURATION,
                TimeUnit.SECONDS.toMillis(195L)
        );
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.ZEUS_HAMMER_ENABLED;
    }

}
