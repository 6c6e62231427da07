/*
 * Defines the anti-block-up ability item, passing its item settings to the base class and deriving
 * the cooldown from the configured value, with 180 seconds converted to milliseconds (180000) as
 * the second argument.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.antiblockup;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class AntiBlockUpAbility extends AbstractAbility {

    public AntiBlockUpAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial,
                              String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        return resolveCooldownDuration(AbilityConfig.ANTI_BLOCK_UP_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(180L));
    }
}
