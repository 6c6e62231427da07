/*
 * Handles clicks with the zone selection wand to build a per-player two-corner selection. A
 * selection is fetched for the player, or created and registered, before the click is acted on. A
 * left click on a block sets the first corner and a right click on a block sets the second,
 * cancelling the event and messaging the player. A right click in the air unregisters the player's
 * selection.
 */
package cc.elrolio.damascus.bukkit.general.event.listener;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.bukkit.config.EventConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class EventSelectionListener implements Listener {

    /**
     * Holds each player's selection by UUID and decides whether an item is the wand.
     */
    private final IEventSelectionHandler eventSelectionHandler;

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Action action = event.getAction();

        ItemStack itemStack = event.getItem();
        // Every non-wand interaction leaves here, so the lookup and creation below only happen
        // while the wand is held.
        if (!this.eventSelectionHandler.isSelectionWand(itemStack)) {
            return;
        }

        Block block = event.getClickedBlock();
        UUID uniqueId = player.getUniqueId();

        // Registering happens before the action is checked, so even a wand click that matches no
        // branch, such as a left click in the air, leaves an empty selection registered.
        EventZoneSelectionWrapper selectionData = this.eventSelectionHandler.getSelection(uniqueId).orElse(null);
        if (selectionData == null) {
            selectionData = new EventZoneSelectionWrapper(uniqueId);
            this.eventSelectionHandler.registerSelection(selectionData);
        }

        // Block actions guarantee a non-null clicked block; the location is cloned so the
        // selection does not share the block's Location object.
        if (action == Action.LEFT_CLICK_BLOCK) {
            Location location = block.getLocation().clone();
            selectionData.setFirstLocation(location);

            if (selectionData.isComplete()) {
                // Both corners must be in one world. If the new first corner is in a different
                // world from the stored second one, the second is cleared and the player is told
                // only the first is set.
                if (!selectionData.getSecondLocation().getWorld().getUID().equals(location.getWorld().getUID())) {
                    selectionData.setSecondLocation(null);
                    player.sendMessage(CC.chat(EventConfig.EVENT_WAND_FIRST_POSITION_SET));
                    event.setCancelled(true);
                    return;
                }

                player.sendMessage(CC.chat(EventConfig.EVENT_WAND_BOTH_SELECTIONS_SET));
                // Cancelling stops the wand click from breaking or using the block.
                event.setCancelled(true);
                return;
            }

            player.sendMessage(CC.chat(EventConfig.EVENT_WAND_FIRST_POSITION_SET));
            event.setCancelled(true);
            return;
        }

        if (action == Action.RIGHT_CLICK_BLOCK) {
            Location location = block.getLocation().clone();
            selectionData.setSecondLocation(location);

            if (selectionData.isComplete()) {
                // Mirrors the left-click rule: a second corner in another world clears the first
                // corner and reports only the second as set.
                if (!selectionData.getFirstLocation().getWorld().getUID().equals(location.getWorld().getUID())) {
                    selectionData.setFirstLocation(null);
                    player.sendMessage(CC.chat(EventConfig.EVENT_WAND_SECOND_POSITION_SET));
                    event.setCancelled(true);
                    return;
                }

                player.sendMessage(CC.chat(EventConfig.EVENT_WAND_BOTH_SELECTIONS_SET));
                event.setCancelled(true);
                return;
            }

            player.sendMessage(CC.chat(EventConfig.EVENT_WAND_SECOND_POSITION_SET));
            event.setCancelled(true);
            return;
        }

        // The reset is not cancelled, and left clicks in the air fall through every branch without
        // any effect.
        if (action == Action.RIGHT_CLICK_AIR) {
            this.eventSelectionHandler.unregisterSelection(uniqueId);
            player.sendMessage(CC.chat(EventConfig.EVENT_WAND_SELECTION_RESET));
        }
    }
}
