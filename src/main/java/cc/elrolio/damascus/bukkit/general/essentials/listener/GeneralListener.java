/*
 * Blocks right-click use of held books and fireworks by cancelling the interact event and sending
 * the configured message for each kind.
 */
package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * General item rules: writable and written books cannot be opened, and fireworks cannot be
 * launched; the player is told why.
 */
public class GeneralListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Only right clicks open books or launch rockets, so left clicks and physical actions pass
        // through.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        ItemStack item = event.getItem();

        // An empty hand gives a null item, and a stack of fewer than one item is skipped too.
        if (item == null || item.getAmount() < 1) {
            return;
        }

        // XMaterial maps the stack to a single constant, so both book kinds and the rocket are
        // matched without relying on Bukkit's own material names.
        XMaterial material = XMaterial.matchXMaterial(item);

        if (material == XMaterial.WRITABLE_BOOK || material == XMaterial.WRITTEN_BOOK) {
            // Cancelling stops the book from opening on both air and block clicks.
            event.setCancelled(true);
            event.getPlayer().sendMessage(CC.chat(EssentialsConfig.BOOKS_DISABLED));
        } else if (material == XMaterial.FIREWORK_ROCKET) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(CC.chat(EssentialsConfig.FIREWORKS_DISABLED));
        }
    }
}
