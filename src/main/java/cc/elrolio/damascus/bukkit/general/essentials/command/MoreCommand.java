/*
 * Fills the stack in a permitted player's hand up to its maximum stack size and confirms with a
 * message.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MoreCommand {

    @Command(
            label = "more",
            aliases = {"stack", "setmaxstack"},
            permission = "damascus.more"
    )
    public void execute(Player player) {
        ItemStack item = player.getItemInHand();

        // A null item or one matching air counts as an empty hand, which has no meaningful stack
        // to fill.
        if (item == null || XMaterial.matchXMaterial(item) == XMaterial.AIR) {
            player.sendMessage(CC.chat(EssentialsConfig.INVALID_HELD_ITEM));
            return;
        }

        // Changes the held stack directly; for example 3 ender pearls become 16, their maximum
        // stack size.
        item.setAmount(item.getMaxStackSize());

        player.sendMessage(CC.chat(EssentialsConfig.MORE_MESSAGE));
    }
}
