/*
 * Enforces per-player cooldowns on ability use. An AbilityUseEvent for a player still on cooldown
 * is cancelled with a message; otherwise a new cooldown is stored.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.listener;

import cc.elrolio.damascus.api.ability.event.AbilityUseEvent;
import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AbilityListener implements Listener {

    /**
     * ignoreCancelled skips uses already cancelled elsewhere, so they neither get a message nor
     * start a cooldown.
     */
    @EventHandler(
            ignoreCancelled = true
    )
    public void onAbilityUse(AbilityUseEvent event) {

        Player player = event.getPlayer();

        AbstractAbility ability = event.getAbility();

        UUID uuid = player.getUniqueId();

        if (ability.isOnCooldown(uuid)) {

            final long remaining = ability.getRemaining(uuid);

            // Remaining time is written in words with leading and trailing zero units dropped, so
            // 65000 ms becomes "1 minute 5 seconds".
            player.sendMessage(CC.chat(AbilityConfig.ABILITY_COOLDOWN_MESSAGE
                    .replace("%ability%", ability.getAbilityItemDisplayName())
                    .replace("%remaining%", DurationFormatUtils
                            .formatDurationWords(remaining, true, true))));
            
            event.setCancelled(true);
            
            return;

        }

        // Expiration is absolute epoch milliseconds: a 195000 ms cooldown started at time T ends
        // at T + 195000.
        long expiration = (System.currentTimeMillis() + ability.getCooldownDuration());

        ability.placeOnCooldown(uuid, expiration);

    }

}
