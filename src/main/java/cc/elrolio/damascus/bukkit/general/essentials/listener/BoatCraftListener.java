/*
 * Stops players from crafting wooden boats and chest boats. On each craft attempt, the recipe's
 * result is matched to an XMaterial, and the event is cancelled if it is one of the listed boat
 * types. Any other result crafts normally.
 */
package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class BoatCraftListener implements Listener {

    @EventHandler
    public void onPlayerCraft(CraftItemEvent event) {
        ItemStack item = event.getRecipe().getResult();

        // Skips results with no item or an empty stack before they are matched.
        if (item == null || item.getAmount() < 1) return;

        XMaterial paintingType = XMaterial.matchXMaterial(item);
        switch (paintingType) {
            // The case labels have no bodies and fall through, so every listed boat reaches the
            // same cancel.
            case OAK_BOAT:
            case BIRCH_BOAT:
            case ACACIA_BOAT:
            case CHERRY_BOAT:
            case DARK_OAK_BOAT:
            case JUNGLE_BOAT:
            case MANGROVE_BOAT:
            case SPRUCE_BOAT:

            case BIRCH_CHEST_BOAT:
            case ACACIA_CHEST_BOAT:
            case CHERRY_CHEST_BOAT:
            case DARK_OAK_CHEST_BOAT:
            case JUNGLE_CHEST_BOAT:
            case MANGROVE_CHEST_BOAT:
            case OAK_CHEST_BOAT:
            case SPRUCE_CHEST_BOAT:
                event.setCancelled(true);
                break;
        }
    }
}
