/*
 * Defines the Mind Stone ability item, passing its item name, material, display name, lore and NBT
 * key to the shared ability base and supplying a configured cooldown and an on/off switch. The
 * listener in this package uses it to recognise the held item and to gate activation.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.mindstone;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class MindStoneAbility extends AbstractAbility implements ToggleableAbility {

    public MindStoneAbility(JavaPlugin instance, String abilityItemName, XMaterial abilityItemMaterial, String abilityItemDisplayName, List<String> abilityItemLore, String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // The fallback passed to resolveCooldownDuration is 135 seconds, which is 135,000
        // milliseconds.
        return resolveCooldownDuration(AbilityConfig.MIND_STONE_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(135L));
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.MIND_STONE_ENABLED;
    }
}
