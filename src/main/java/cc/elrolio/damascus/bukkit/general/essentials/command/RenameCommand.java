/*
 * Renames the item in a permitted player's hand, giving it a color-translated display name, then
 * confirms with the new name. An empty hand or air is rejected.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RenameCommand {

    @Command(
            label = "rename",
            permission = "damascus.rename",
            appendStrings = true
    )
    public void execute(Player player, @Parameter(name = "name") String name) {

        ItemStack item = player.getItemInHand();

        if (item == null || item.getType() == Material.AIR) {
            player.sendMessage(CC.chat(EssentialsConfig.INVALID_HELD_ITEM));
            return;
        }

        ItemMeta meta = item.getItemMeta();

        // The name is color-translated so color codes in the argument show as colors on the item.
        meta.setDisplayName(CC.chat(name));

        // The name only takes effect on the item once the edited meta is set back on the stack.
        item.setItemMeta(meta);

        // The raw name fills the placeholder, and the outer translation colors it along with the
        // rest of the message.
        player.sendMessage(CC.chat(EssentialsConfig.ITEM_RENAMED.replace("%name%", name)));
    }
}
