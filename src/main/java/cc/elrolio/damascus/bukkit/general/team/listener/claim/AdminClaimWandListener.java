/*
 * Records the corners of a staff member's admin claim selection when they click with the admin
 * wand. That selection is kept by the claim selection handler apart from the player's team
 * selection. Right clicking the air clears it. Left or right clicking a block sets the first or
 * second corner through ClaimWandListener.setCorner, which keeps both corners in one world. Unlike
 * the team wand, no world-type, wilderness, team or price checks run here.
 */
package cc.elrolio.damascus.bukkit.general.team.listener.claim;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimItemHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimSelectionHandler;
import cc.elrolio.damascus.api.claim.selection.ClaimSelectionWrapper;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Sets the corners of a staff member's admin claim selection with the admin claim wand. The
 * selection is claimed for a team with "/team claimfor <team>"; no rules of normal claiming apply.
 */
@AllArgsConstructor
public class AdminClaimWandListener implements Listener {

    private final IClaimHandler claimHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[AdminClaimWandListener]";

    /**
     * Runs before the wand check, so a missing handler logs an error on every interaction by any
     * player. Nothing is sent to players.
     */
    private boolean cannotExecute() {
        if (claimHandler == null) {
            LogUtility.error(logger, "{} IClaimHandler is null", LOG_PREFIX);
            return true;
        }

        if (claimHandler.getClaimItemHandler() == null) {
            LogUtility.error(logger, "{} IClaimItemHandler is null", LOG_PREFIX);
            return true;
        }

        if (claimHandler.getClaimSelectionHandler() == null) {
            LogUtility.error(logger, "{} IClaimSelectionHandler is null", LOG_PREFIX);
            return true;
        }

        return false;
    }

    /**
     * HIGH priority runs after LOW and NORMAL listeners, so the cancellation below is what HIGHEST
     * and MONITOR listeners see.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (cannotExecute()) {
            return;
        }

        final IClaimItemHandler claimItemHandler = claimHandler.getClaimItemHandler();
        final IClaimSelectionHandler selectionHandler = claimHandler.getClaimSelectionHandler();

        // Every other item passes through untouched.
        if (!claimItemHandler.isAdminClaimWand(event.getItem())) {
            return;
        }

        final Player player = event.getPlayer();
        final UUID uniqueId = player.getUniqueId();
        final Action action = event.getAction();

        // The wand never tills or breaks what it clicks.
        event.setCancelled(true);

        // Handled before the block check because an air click has no clicked block.
        if (action == Action.RIGHT_CLICK_AIR) {
            selectionHandler.unregisterAdminSelection(uniqueId);
            player.sendMessage(CC.chat(ClaimConfig.CLAIM_WAND_SELECTION_CLEARED));
            return;
        }

        // Left clicks on air and physical actions end here, with the event already cancelled.
        if (action != Action.LEFT_CLICK_BLOCK && action != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        // Only block actions reach this line, so getClickedBlock is not null.
        final Location location = event.getClickedBlock().getLocation().clone();

        // The first click creates and registers an empty selection. Later clicks update that same
        // registered object.
        ClaimSelectionWrapper selection = selectionHandler.getAdminSelection(uniqueId).orElse(null);
        if (selection == null) {
            selection = new ClaimSelectionWrapper(uniqueId);
            selectionHandler.registerAdminSelection(selection);
        }

        // A left click sets the first corner and a right click the second. The returned flag is
        // ignored because nothing follows.
        ClaimWandListener.setCorner(player, selection, location, action == Action.LEFT_CLICK_BLOCK);
    }
}
