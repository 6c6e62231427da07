package cc.elrolio.damascus.bukkit.hcf.dtc.listener;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.DTCConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;
import lombok.val;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Bukkit listener for damascus dtc cores.
 *
 * <p>Listens for {@link BlockBreakEvent} to manage raiding attempts against the dtc.</p>
 * <p>Listens for {@link PlayerInteractEvent} to manage defender interaction to repair dtc.</p>
 */
@AllArgsConstructor
public class DTCListener implements Listener {

    /**
     * Both handlers are injected by the registration handler and shared with the command classes.
     */
    private final IDTCHandler dtcHandler;
    private final ITeamHandler teamHandler;

    /**
     * Checking whether dtc has been tampered with.
     *
     * <p>Cancels the block break event to stop normal block break mechanics, additionally tracks hit.</p>
     *
     * @param event - The break block event
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        // Only blocks registered as a dtc core are handled; every other break passes through
        // untouched so normal block rules still apply.
        val optional = dtcHandler.findByCore(event.getBlock().getLocation());

        if (!optional.isPresent())
            return;

        // Get breaker
        val player = event.getPlayer();

        // Was player in creative mode?
        if (player.getGameMode() == GameMode.CREATIVE && player.hasPermission("damascus.dtc.admin"))
            return; // Let admins bypass

        // Cancelling happens before the active and team checks, so a core block is never broken by
        // a non-admin, even when the dtc is inactive or the breaker is not an attacker.
        event.setCancelled(true); // Stop vanilla mechanics.

        // Get dtc
        val dtc = optional.get();

        // Is the dtc active?
        if (!dtc.isActive()) {
            // Inactive cores reject the hit with a message; no damage is tracked until the dtc is
            // started.
            player.sendMessage(CC.chat(DTCConfig.NOT_ACTIVE_MESSAGE));
            return;
        }

        // Gets breaker's team wrapper
        val breakerTeamOptional = teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId());

        // Is the breaker in the attacker team?
        if (!breakerTeamOptional.isPresent() || !breakerTeamOptional.get().getTeamId().equals(dtc.getAttackerTeam())) {
            // A player without a team is treated the same as a member of any other team and cannot
            // damage the core.
            player.sendMessage(CC.chat(DTCConfig.NOT_ATTACKER_MESSAGE));
            return;
        }

        // Damage the dtc
        dtcHandler.hit(dtc, player);
    }

    /**
     * Check players right clicking to start repairing.
     *
     * @param event - The player interact event.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onInteract(PlayerInteractEvent event) {
        // Only right clicks on a block
        if (!(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock() != null))
            return;

        // Find the dtc for the clicked block
        val optional = dtcHandler.findByCore(event.getClickedBlock().getLocation());

        // Check there is an active dtc here
        if (!optional.isPresent() || !optional.get().isActive())
            return;

        // Get the player's team
        val teamOptional = teamHandler.getTeamCacheHandler().getTeamByMember(event.getPlayer().getUniqueId());

        // Check the player is in a team && is in the defending team
        if (teamOptional.isPresent() && teamOptional.get().getTeamId().equals(optional.get().getDefenderTeam())) {
            // Defenders repair by right clicking the core; the event is not cancelled, so other
            // plugins and vanilla still see the interaction.
            dtcHandler.repair(optional.get(), event.getPlayer());
        }
    }
}
