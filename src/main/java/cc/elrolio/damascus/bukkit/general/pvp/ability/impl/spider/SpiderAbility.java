/*
 * Defines the spider ability item, whose cooldown and on/off switch come from AbilityConfig. Its
 * item fields go straight to AbstractAbility, and SpiderListener uses this object to recognise the
 * item.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.spider;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class SpiderAbility extends AbstractAbility implements ToggleableAbility {

    public SpiderAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    /**
     * Hands resolveCooldownDuration the configured spider cooldown together with 90 seconds in
     * milliseconds, 90 × 1000 = 90,000.
     */
    @Override
    public long getCooldownDuration() {
        return resolveCooldownDuration(AbilityConfig.SPIDER_COOLDOWN_DURATION,
                TimeUnit.SECONDS.toMillis(90L));
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.SPIDER_ENABLED;
    }
}
