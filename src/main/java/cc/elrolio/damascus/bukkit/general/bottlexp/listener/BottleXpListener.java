package cc.elrolio.damascus.bukkit.general.bottlexp.listener;

import cc.elrolio.damascus.bukkit.config.BottleXpConfig;
import cc.elrolio.damascus.bukkit.general.bottlexp.util.BottleXpUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Redeems tagged experience bottles: a right click with one takes a single bottle from the stack
 * and gives its levels back, instead of throwing it.
 */
public class BottleXpListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Left clicks and physical actions never redeem; only a right click would throw the
        // bottle.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        Player player = event.getPlayer();
        ItemStack item = player.getItemInHand();
        int levels = BottleXpUtil.levelsOf(item);

        // Plain experience bottles carry no tag and are thrown as usual.
        if (levels < 1) {
            return;
        }

        // Cancelled so the bottle is not also thrown.
        event.setCancelled(true);

        // One bottle is taken per click. The last one is replaced with air, so no zero-amount
        // stack stays in the hand.
        if (item.getAmount() > 1) {
            item.setAmount(item.getAmount() - 1);
        } else {
            player.setItemInHand(new ItemStack(Material.AIR));
        }

        // Whole levels are added to the current level, so a bottle of 3 takes level 10 to 13.
        player.setLevel(player.getLevel() + levels);
        player.sendMessage(CC.chat(BottleXpConfig.REDEEM_MESSAGE.replace("%levels%", Integer.toString(levels))));
        XSeriesUtil.playSound(player, BottleXpConfig.REDEEM_SOUND);
    }
}
