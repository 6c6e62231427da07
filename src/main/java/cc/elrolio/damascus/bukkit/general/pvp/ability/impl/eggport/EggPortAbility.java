/*
 * Defines the egg-port ability item. It passes the item's name, material, display name, lore and
 * NBT key up to AbstractAbility, reports its cooldown from configuration together with a
 * ten-second figure, and exposes the configured on/off flag through ToggleableAbility.
 * EggPortListener holds an instance of it to recognise the item.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.eggport;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class EggPortAbility extends AbstractAbility implements ToggleableAbility {

    public EggPortAbility(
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
        // TimeUnit turns 10 seconds into 10,000 milliseconds, and that figure goes to
        // resolveCooldownDuration together with the configured duration.
        return resolveCooldownDuration(AbilityConfig.EGG_PORT_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(10L));
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.EGG_PORT_ENABLED;
    }
}
