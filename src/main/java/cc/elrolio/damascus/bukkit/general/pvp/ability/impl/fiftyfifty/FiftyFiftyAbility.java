/*
 * Defines the fifty-fifty ability item. The constructor hands its item details and NBT key to
 * AbstractAbility, getCooldownDuration supplies the cooldown, and isEnabled reads the
 * configuration flag that ToggleableAbility exposes. FiftyFiftyListener uses it to recognise the
 * item.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.fiftyfifty;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class FiftyFiftyAbility extends AbstractAbility implements ToggleableAbility {

    public FiftyFiftyAbility(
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
        // 90 seconds becomes 90,000 milliseconds, passed with the configured duration to
        // resolveCooldownDuration.
        return resolveCooldownDuration(AbilityConfig.FIFTY_FIFTY_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90L));
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.FIFTY_FIFTY_ENABLED;
    }
}
