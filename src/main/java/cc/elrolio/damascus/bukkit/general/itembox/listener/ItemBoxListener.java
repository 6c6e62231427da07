package cc.elrolio.damascus.bukkit.general.itembox.listener;

import cc.elrolio.damascus.api.itembox.handler.IItemBoxesHandler;
import cc.elrolio.damascus.api.itembox.type.ItemBoxType;
import cc.elrolio.damascus.bukkit.config.ItemBoxConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Opens an item box when a player right-clicks with one in hand, using up one box of the stack.
 */
@RequiredArgsConstructor
public class ItemBoxListener implements Listener {

    private final IItemBoxesHandler itemBoxesHandler;

    /**
     * Cancelled events are handled too, so a box still opens when an earlier listener cancelled
     * the click.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        Player player = event.getPlayer();
        // The box is taken from the hand, so the stack changed below is the one held.
        ItemStack item = player.getItemInHand();
        // An empty hand or an item that is not a box has no type, and the click goes on unchanged.
        Optional<ItemBoxType> type = itemBoxesHandler.getType(item);

        if (!type.isPresent()) {
            return;
        }

        // The box materials are blocks (chests, bookshelves), so the click is denied to keep the
        // box from being placed or a clicked block from opening.
        event.setUseItemInHand(Event.Result.DENY);
        event.setUseInteractedBlock(Event.Result.DENY);
        event.setCancelled(true);

        // A box with no usable loot is kept, so it can be opened once loot is configured.
        if (!itemBoxesHandler.hasLoot(type.get())) {
            player.sendMessage(CC.chat(ItemBoxConfig.EMPTY_LOOT_MESSAGE));
            return;
        }

        // One box is taken before opening; the last one in the stack leaves the hand empty.
        if (item.getAmount() > 1) {
            // A stack of 5 keeps 4; the smaller stack is set back in the hand.
            item.setAmount(item.getAmount() - 1);
            player.setItemInHand(item);
        } else {
            player.setItemInHand(null);
        }

        itemBoxesHandler.open(player, type.get());
    }

}
