/*
 * Defines the Ninja Star ability item, forwarding its item properties to the shared ability base
 * and supplying only a cooldown; unlike the other two items here it has no enable switch.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.ninjastar;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class NinjaStarAbility extends AbstractAbility {

    public NinjaStarAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The fallback passed to resolveCooldownDuration is 180 seconds, which is 180,000
        // milliseconds.
        return resolveCooldownDuration(AbilityConfig.NINJA_STAR_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(180L));
    }
}
