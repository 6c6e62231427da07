/*
 * Defines the swapper ability item, passing its item fields to AbstractAbility and taking its
 * cooldown from AbilityConfig. SwapperListener uses it to recognise the item and to fire its use
 * event.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.swapper;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class SwapperAbility extends AbstractAbility {

    public SwapperAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    /**
     * Gives resolveCooldownDuration the configured value and 30 seconds in milliseconds, 30,000.
     */
    @Override
    public long getCooldownDuration() {
        return resolveCooldownDuration(AbilityConfig.SWAPPER_COOLDOWN_DURATION,
                TimeUnit.SECONDS.toMillis(30L));
    }

}
