/*
 * Defines the bat swarm ability item, forwarding its item identity to AbstractAbility. The
 * cooldown is resolved from the configured value with a 200-second fallback, and the enabled state
 * is read from AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.batswarm;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BatSwarmAbility extends AbstractAbility implements ToggleableAbility {

    public BatSwarmAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // TimeUnit.SECONDS.toMillis(200) gives 200000, the millisecond fallback passed to
        // resolveCooldownDuration with the configured value.
        return resolveCooldownDuration(AbilityConfig.BAT_SWARM_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(200));
    }

    @Override
    public boolean isEnabled() {
        // Reads the static config flag on each call, so the result follows the current
        // AbilityConfig value.
        return AbilityConfig.BAT_SWARM_ENABLED;
    }
}
