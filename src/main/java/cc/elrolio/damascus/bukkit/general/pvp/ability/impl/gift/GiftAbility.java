/*
 * Describes the gift item by passing its item name, material, display name, lore and NBT key
 * straight to AbstractAbility. As a ToggleableAbility it reports whether AbilityConfig switches it
 * on, and it gives its cooldown as the configured value with a fixed fallback.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.gift;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class GiftAbility extends AbstractAbility implements ToggleableAbility {

    public GiftAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String NBTKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, NBTKey);
    }

    @Override
    public long getCooldownDuration() {
        // The fallback passed here is two minutes, TimeUnit.MINUTES.toMillis(2) = 120000 ms,
        // alongside AbilityConfig.GIFT_COOLDOWN_DURATION.
        return resolveCooldownDuration(AbilityConfig.GIFT_COOLDOWN_DURATION, TimeUnit.MINUTES.toMillis(2));
    }

    @Override
    public boolean isEnabled() {
        // The flag is read on every call, so its current config value applies.
        return AbilityConfig.GIFT_ENABLED;
    }
}
