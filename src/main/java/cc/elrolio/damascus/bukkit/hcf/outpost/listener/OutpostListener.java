/*
 * Stops players from using outpost chests unless their team controls that outpost. On a
 * right-click of a block, with chest restriction turned on, it asks the outpost handler which
 * outpost owns the clicked location. Players with the admin permission and members of the
 * controlling team pass. Everyone else has the interaction cancelled and gets a message naming the
 * outpost.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.listener;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.api.outpost.wrapper.OutpostWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.OutpostConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

@RequiredArgsConstructor
public class OutpostListener implements Listener {
    private final IOutpostHandler outpostHandler;
    private final ITeamHandler teamHandler;

    /**
     * ignoreCancelled skips events that an earlier listener already cancelled, and HIGH priority
     * runs after lower priorities, so this check has the later say.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onInteract(PlayerInteractEvent event) {
        if (!OutpostConfig.RESTRICT_CHESTS || event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null) {
            return;
        }

        Optional<OutpostWrapper> owner = this.outpostHandler.findChestOwner(event.getClickedBlock().getLocation());
        if (!owner.isPresent()) {
            return;
        }

        Player player = event.getPlayer();
        if (player.hasPermission("damascus.outpost.admin")) {
            return;
        }

        Optional<TeamWrapper> team = this.teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId());
        // A player with no team is blocked. So is a player whose team id differs from the
        // controller; equals on a non-null id also returns false when the outpost has no
        // controller.
        if (team.isPresent() && team.get().getTeamId().equals(owner.get().getController())) {
            return;
        }

        event.setCancelled(true);
        // The %outpost% placeholder is filled with the configured display name for the outpost's
        // type.
        player.sendMessage(CC.chat(OutpostConfig.CHEST_RESTRICTED_MESSAGE.replace("%outpost%", OutpostConfig.getName(owner.get().getType()))));
    }
}
