/*
 * Starts a shark bite when one player hits another with the ability item. The hit passes through a
 * chain of guards in a set order: both entities must be players, the item must match, both
 * players' locations must be allowed, and the use event must succeed. Only then is one item taken
 * from the stack, a repeating bleed task started on the target, and the target told.
 * isAllowedAtLocation draws on the claim service and the KOTH and citadel event caches to turn
 * ability use away in safe zones and, depending on config, in event areas.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.sharkbite;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.sharkbite.runnable.SharkBiteRunnable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Lombok builds a constructor taking the six final instance fields in declared order; the static
 * LOG_PREFIX is not part of it.
 */
@RequiredArgsConstructor
public class SharkBiteListener implements Listener {

    private final DamascusPlugin instance;
    private final SharkBiteAbility sharkBiteAbility;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;
    public static final String LOG_PREFIX = "[SharkBiteListener]";

    /**
     * Runs at MONITOR priority and skips hits another listener already cancelled, so it only
     * reacts to hits that stand.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    private void onDamage(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player && event.getEntity() instanceof Player)) {
            return;
        }

        Player target = (Player) event.getEntity();

        Player damager = (Player) event.getDamager();

        // Guards against an empty hand before the item match and the later stack decrement read
        // the held item.
        if (damager.getItemInHand() == null) {
            return;
        }

        if (!sharkBiteAbility.isAbilityItem(damager.getItemInHand())) {
            return;
        }

        // The damager's location is checked first; if it is barred, the message names the team
        // owning the damager's position, not the target's.
        if (!this.isAllowedAtLocation(damager.getLocation())) {
            damager.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", sharkBiteAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(damager, claimTeamService.getTeamAt(damager)))));
            return;
        }

        if (!this.isAllowedAtLocation(target.getLocation())) {
            damager.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", sharkBiteAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(target, claimTeamService.getTeamAt(target)))));
            return;
        }

        // Comes after the location checks so a hit that is turned away does not reach the use
        // event.
        if (!sharkBiteAbility.callUseEvent(damager)) {
            return;
        }

        this.processUpdateItem(damager);
        new SharkBiteRunnable(target).runTaskTimer(this.instance, 20L, 20L);
        this.sendMessages(damager, target);
    }

    /**
     * Only the target gets a message; the damager receives nothing on success.
     */
    private void sendMessages(Player damager, Player target) {
        target.sendMessage(CC.chat(AbilityConfig.SHARK_BITE_TARGET_MESSAGE.replace("%player%", damager.getName()).replace("%ability%", this.sharkBiteAbility.getAbilityItemDisplayName())));
    }

    /**
     * A stack of one is cleared from the hand; otherwise the amount drops by one, e.g. 3 becomes
     * 2.
     */
    private void processUpdateItem(Player damager) {
        if (damager.getItemInHand().getAmount() == 1) {
            damager.setItemInHand(null);
        } else {
            damager.getItemInHand().setAmount(damager.getItemInHand().getAmount() - 1);
        }
    }

    /**
     * Turns use away in a safe zone; in a KOTH or citadel area, found by looking up the team name
     * in each event cache, use is allowed only when the matching config flag is true.
     */
    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = this.claimTeamService.getTeamAt(location);
        if (team.isSafeZone()) {
            return false;
        }
        String teamName = team.getTeamName();
        if (this.kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent()) {
            if (!AbilityConfig.SHARK_BITE_ALLOW_IN_KOTH) {
                return false;
            }
        }
        if (this.citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent()) {
            if (!AbilityConfig.SHARK_BITE_ALLOW_IN_CITADEL) {
                return false;
            }
        }
        return true;
    }
}
