/*
 * Handles the /refill command, gated by the damascus.refill permission. It fills every empty
 * inventory slot of the sender with the item from RefillUtil, then sends the configured
 * confirmation message.
 */
package cc.elrolio.damascus.bukkit.general.pvp.refill.command;

import cc.elrolio.damascus.bukkit.config.RefillConfig;
import cc.elrolio.damascus.bukkit.general.pvp.refill.util.RefillUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.NoArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

@NoArgsConstructor
public class RefillCommand {

    @Command(
            label = "refill",
            permission = "damascus.refill"
    )
    public void execute(Player player) {
        refillInventory(player);
        player.sendMessage(CC.chat(RefillConfig.REFILL_MESSAGE));
    }

    private void refillInventory(Player player) {
        PlayerInventory inventory = player.getInventory();
        // The loop bound comes from getContents, so it covers every slot the inventory reports
        // there.
        for (int index = 0; index < inventory.getContents().length; index++) {
            ItemStack item = inventory.getItem(index);
            // A slot counts as empty when it is null or holds AIR; occupied slots are left
            // untouched. Each empty slot gets its own RefillUtil.getItem() call.
            if (item != null && XMaterial.matchXMaterial(item) != XMaterial.AIR) {
                continue;
            }
            inventory.setItem(index, RefillUtil.getItem());
        }
    }
}
