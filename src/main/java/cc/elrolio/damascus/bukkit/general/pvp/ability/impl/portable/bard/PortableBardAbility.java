/*
 * Defines the Portable Bard ability item, which inherits item identity from AbstractAbility and
 * only adds a cooldown read from config.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class PortableBardAbility extends AbstractAbility {

    public PortableBardAbility(JavaPlugin instance, String itemNameKey, XMaterial xMaterial, String displayName, List<String> lore, String nbtTagLookup) {
        super(instance, itemNameKey, xMaterial, displayName, lore, nbtTagLookup);
    }

    @Override
    public long getCooldownDuration() {
        // The second argument is 90 seconds converted to 90,000 milliseconds, handed to
        // resolveCooldownDuration alongside the configured value.
        return resolveCooldownDuration(AbilityConfig.PORTABLE_BARD_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90));
    }
}
