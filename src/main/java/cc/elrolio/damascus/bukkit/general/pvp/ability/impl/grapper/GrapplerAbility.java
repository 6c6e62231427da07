/*
 * Defines the grappler item from the given name, material, display name, lore and NBT key, and
 * supplies its cooldown. Unlike the gift it is not a ToggleableAbility, so it has no enabled flag
 * of its own.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.grapper;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class GrapplerAbility extends AbstractAbility {

    public GrapplerAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String NBTKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, NBTKey);
    }

    @Override
    public long getCooldownDuration() {
        // The fallback is 30 seconds, 30000 ms, alongside the configured GRAPPLER_COOLDOWN.
        return resolveCooldownDuration(AbilityConfig.GRAPPLER_COOLDOWN, TimeUnit.SECONDS.toMillis(30L));
    }
}
