package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Restores the held item to full durability.
 */
public class RepairCommand {

    @Command(
            label = "repair",
            aliases = {"fix"},
            permission = "damascus.repair"
    )
    public void execute(Player player) {
        // An empty hand can come back as air or null, and both are rejected below.
        ItemStack item = player.getItemInHand();

        // Air and items without durability (blocks, food...) have nothing to repair.
        if (item == null || item.getType() == Material.AIR || item.getType().getMaxDurability() <= 0) {
            player.sendMessage(CC.chat(EssentialsConfig.INVALID_HELD_ITEM));
            return;
        }

        // Durability counts damage taken, so 0 is a new item.
        item.setDurability((short) 0);

        // Sent after every repair, even when the item was not damaged.
        player.sendMessage(CC.chat(EssentialsConfig.REPAIR_MESSAGE));
    }
}
