package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Takes ender chests out of the game: placed ones cannot be opened and none can be crafted. The
 * ender chest command stays the one way to the ender chest.
 */
public class EnderChestRemovalListener implements Listener {

    /**
     * Cancelled clicks are handled too, so the chest stays shut whatever earlier listeners
     * decided.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null) {
            return;
        }

        if (event.getClickedBlock().getType() == Material.ENDER_CHEST) {
            // Only opening is stopped; placing and breaking ender chests are not handled here.
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        ItemStack result = event.getInventory().getResult();

        // XMaterial matches the ender chest across server versions. A null result leaves the grid
        // with nothing to take.
        if (result != null && XMaterial.matchXMaterial(result) == XMaterial.ENDER_CHEST) {
            event.getInventory().setResult(null);
        }
    }
}
