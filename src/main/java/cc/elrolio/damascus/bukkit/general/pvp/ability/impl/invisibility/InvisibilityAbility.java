/*
 * Defines the invisibility item from the given name, material, display name, lore and NBT key. It
 * supplies only its cooldown duration, built from the configured value with a fixed fallback, and
 * adds no enabled flag or other behaviour to AbstractAbility.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.invisibility;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class InvisibilityAbility extends AbstractAbility {

    public InvisibilityAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String NBTKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, NBTKey);
    }

    @Override
    public long getCooldownDuration() {
        // The fallback is two minutes, 120000 ms, next to INVISIBILITY_COOLDOWN_DURATION.
        return resolveCooldownDuration(AbilityConfig.INVISIBILITY_COOLDOWN_DURATION, TimeUnit.MINUTES.toMillis(2));
    }
}
