/*
 * Defines the Poison Bow ability item: it inherits item identity from AbstractAbility, turns its
 * cooldown from config into milliseconds, and reports whether it is switched on through a config
 * flag.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.poisonbow;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class PoisonBowAbility extends AbstractAbility implements ToggleableAbility {

    public PoisonBowAbility(JavaPlugin instance, String itemNameKey, XMaterial xMaterial, String displayName, List<String> lore, String nbtTagLookup) {
        super(instance, itemNameKey, xMaterial, displayName, lore, nbtTagLookup);
    }

    @Override
    public long getCooldownDuration() {
        // The second argument is 30 seconds converted to 30,000 milliseconds, handed to
        // resolveCooldownDuration alongside the configured value.
        return resolveCooldownDuration(AbilityConfig.POISON_BOW_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(30));
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.POISON_BOW_ENABLED;
    }
}
