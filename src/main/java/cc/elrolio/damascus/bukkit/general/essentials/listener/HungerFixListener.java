package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Players do not get hungry inside a safe-zone claim: a drop of their food level there is
 * cancelled, while eating still raises it.
 */
@RequiredArgsConstructor
public class HungerFixListener implements Listener {

    private final IClaimTeamService claimTeamService;

    @EventHandler(ignoreCancelled = true)
    public void onFoodLevelChange(FoodLevelChangeEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity();

        // Only a drop is checked; an equal or higher new level passes everywhere.
        if (event.getFoodLevel() >= player.getFoodLevel()) {
            return;
        }

        // Unclaimed land (null team) is not a safe zone.
        TeamWrapper team = this.claimTeamService.getTeamAt(player.getLocation());

        // Any other claim, the player's own team land included, still lets hunger drop.
        if (team != null && team.isSafeZone()) {
            event.setCancelled(true);
        }
    }
}
