/*
 * Gives players soup healing and blocks one brewing ingredient. Right-clicking with mushroom stew
 * below full health restores a configured amount and turns the held item into a bowl. Brewing with
 * speckled melon is cancelled.
 */
package cc.elrolio.damascus.bukkit.general.pvp.soup;

import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class SoupListener implements Listener {

    /**
     * Handles healing through soup when right-clicking
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Action action = event.getAction();
        ItemStack itemStack = event.getItem();

        // Checking the action name accepts both right-click actions, on air and on a block; left
        // clicks are ignored.
        if (action.name().contains("RIGHT") && itemStack != null && XMaterial.matchXMaterial(itemStack) == XMaterial.MUSHROOM_STEW) {
            // At exactly full health it returns early, so the stew is kept.
            if (player.getHealth() == player.getMaxHealth()) {
                return;
            }
            // The cap is a fixed 20, not the player's max health; for example, 16 health plus a
            // restore of 7 gives min(20, 23) = 20.
            player.setHealth(Math.min(20D, player.getHealth() + MainConfig.SOUP_RESTORE_HEALTH));
            player.getItemInHand().setType(Material.BOWL);
        }
    }

    @EventHandler
    public void onBrew(BrewEvent event) {
        if (event.getContents().getIngredient().getType().equals(Material.SPECKLED_MELON)) {
            event.setCancelled(true);
        }
    }
}
