package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.speed;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class PortableSpeedAbility extends AbstractAbility {

    public PortableSpeedAbility(final JavaPlugin instance,
            final String abilityItemName,
            final XMaterial abilityItemMaterial,
            final String abilityItemDisplayName,
            final List<String> abilityItemLore,
            final String nbtKey) {

        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The speed cooldown setting and 90 seconds, given as 90,000 milliseconds, both go to the
        // base resolver, which returns the cooldown in milliseconds.
        return resolveCooldownDuration(AbilityConfig.PORTABLE_SPEED_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(90));
    }
}
