/*
 * Cancels cobblestone pickups for players whose pickup is turned off in the cobblestone handler.
 * The handler checks the handler itself, then the item, its material, and finally the player's
 * setting, and returns at the first check that rules out cancelling.
 */
package cc.elrolio.damascus.bukkit.general.essentials.cobblestone.listener;

import cc.elrolio.damascus.api.cobblestone.ICobblestoneHandler;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class CobblestoneListener implements Listener {

    public static final String LOG_PREFIX = "[CobblestoneListener]";

    private static final XMaterial COBBLESTONE_TYPE = XMaterial.COBBLESTONE;

    private final ICobblestoneHandler cobblestoneHandler;
    private final Logger logger;

    /**
     * With ignoreCancelled set, pickups already cancelled by another listener never reach this
     * method.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPickup(PlayerPickupItemEvent event) {
        // Without a handler the event is only logged and left alone, so the pickup goes ahead.
        if (cobblestoneHandler == null) {
            LogUtility.error(logger, "{} ICobblestoneHandler is null", LOG_PREFIX);
            return;
        }

        final Player player = event.getPlayer();
        final Item item = event.getItem();

        if (item == null) {
            return;
        }

        final ItemStack itemStack = event.getItem().getItemStack();

        // Matching the stack through XMaterial gives a material that can be compared directly with
        // the cobblestone constant.
        if (XMaterial.matchXMaterial(itemStack) != COBBLESTONE_TYPE) {
            return;
        }

        // Players without a disabled setting pass through unchanged, and only their cobblestone
        // pickups are ever cancelled.
        if (!cobblestoneHandler.hasPickupDisabled(player.getUniqueId())) {
            return;
        }

        event.setCancelled(true);
    }
}
