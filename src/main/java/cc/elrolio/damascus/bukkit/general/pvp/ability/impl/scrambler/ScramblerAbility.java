/*
 * Describes the Scrambler ability item. Its item settings go to the base ability, while its
 * cooldown and enable switch are read from AbilityConfig on each call, so a changed config value
 * is picked up on the next call.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.scrambler;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.ToggleableAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class ScramblerAbility extends AbstractAbility implements ToggleableAbility {

    public ScramblerAbility(final JavaPlugin instance, final String abilityItemName, final XMaterial abilityItemMaterial, final String abilityItemDisplayName, final List<String> abilityItemLore, final String nbtKey) {
        super(instance, abilityItemName, abilityItemMaterial, abilityItemDisplayName, abilityItemLore, nbtKey);
    }

    @Override
    public long getCooldownDuration() {
        // Passes the configured cooldown to the shared resolver with 200 seconds in milliseconds
        // (200,000).
        return resolveCooldownDuration(AbilityConfig.SCRAMBLER_COOLDOWN_DURATION, TimeUnit.SECONDS.toMillis(200));
    }

    @Override
    public boolean isEnabled() {
        return AbilityConfig.SCRAMBLER_ENABLED;
    }
}
