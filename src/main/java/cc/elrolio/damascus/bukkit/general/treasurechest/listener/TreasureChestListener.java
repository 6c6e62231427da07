/*
 * Turns right-clicks on registered chest blocks into open attempts and reports cooldown or
 * empty-loot results to the player. Every right-click on a chest block is cancelled, but only the
 * main-hand event calls open, and the hand is read through reflection so servers without getHand
 * still work. Breaking a chest block is cancelled unless the player holds the admin-break
 * permission, and this listener does not remove the chest from the handler.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.listener;

import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.api.treasurechest.wrapper.TreasureChestWrapper;
import cc.elrolio.damascus.bukkit.config.TreasureChestConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.reflect.ReflectionCache;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;

import java.lang.reflect.Method;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens a treasure chest on a right-click and protects chest blocks from being
 * broken. When the chest is on cooldown the player is told how long remains.
 */
@RequiredArgsConstructor
public class TreasureChestListener implements Listener {

    /** The event's hand, which only servers with an off hand have; null on 1.8. */
    private static final Method GET_HAND = ReflectionCache.findMethod(PlayerInteractEvent.class, "getHand");

    /**
     * Supplied through the constructor that Lombok generates.
     */
    private final ITreasureChestHandler treasureChestHandler;

    @EventHandler(priority = EventPriority.HIGH)
    public void onInteract(PlayerInteractEvent event) {
        // Only right-clicks on a block are handled; air clicks and left-clicks pass through.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null) {
            return;
        }

        Optional<TreasureChestWrapper> optional = treasureChestHandler.findChest(event.getClickedBlock().getLocation());
        if (!optional.isPresent()) {
            return;
        }

        // Cancelling before the hand check blocks the default interaction for both hands' events.
        event.setCancelled(true);

        // On servers with an off hand the event fires once per hand; only the main hand opens the
        // chest.
        if (isOffHand(event)) {
            return;
        }

        Player player = event.getPlayer();
        TreasureChestWrapper chest = optional.get();

        // OPENED needs no message here, because delivery sends its own feedback.
        switch (treasureChestHandler.open(chest, player)) {
            case ON_COOLDOWN:
                player.sendMessage(CC.chat(TreasureChestConfig.ALREADY_OPENED_MESSAGE
                        .replace("%time%", TimeUtil.formatLongIntoDetailedString(chest.getRemainingMillis() / 1000))));
                break;
            case NO_LOOT:
                player.sendMessage(CC.chat(TreasureChestConfig.NO_LOOT_MESSAGE));
                break;
            case OPENED:
            default:
                break;
        }
    }

    private static boolean isOffHand(PlayerInteractEvent event) {
        try {
            // Compares the hand's string form, so no hand type is needed when compiling; a null
            // result or a reflection failure counts as main hand.
            return GET_HAND != null && "OFF_HAND".equals(String.valueOf(GET_HAND.invoke(event)));
        } catch (ReflectiveOperationException exception) {
            return false;
        }
    }

    /**
     * Breaks that other listeners already cancelled are skipped.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        if (!treasureChestHandler.findChest(event.getBlock().getLocation()).isPresent()) {
            return;
        }

        // Players with the permission break the block normally.
        if (!event.getPlayer().hasPermission(TreasureChestConfig.ADMIN_BREAK_PERMISSION)) {
            event.setCancelled(true);
        }
    }

}
