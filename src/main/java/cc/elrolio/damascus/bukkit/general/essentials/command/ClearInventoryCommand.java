/*
 * Clears the inventory and armor of the sender or of a named online player. Clearing someone else
 * needs a separate .others permission on top of the base one.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

import static cc.elrolio.damascus.bukkit.config.EssentialsConfig.*;

public class ClearInventoryCommand {

    @Command(
            label = "clearinventory",
            aliases = {"clear", "ci"},
            permission = "damascus.clearinventory"
    )
    public void execute(Player sender, @Parameter(name = "target") @Optional("self") Player target) {
        // A null target is reported as a player who is not online, and nothing is cleared.
        if (target == null) {
            sender.sendMessage(CC.chat(PLAYER_NOT_ONLINE));
            return;
        }

        // Targets are compared by UUID, so a sender who names themselves takes the self branch and
        // needs only the base permission.
        if (target.getUniqueId().equals(sender.getUniqueId())) {
            PlayerInventory inventory = sender.getInventory();
            inventory.clear();
            // Armor is emptied by a separate call that passes null.
            inventory.setArmorContents(null);
            sender.sendMessage(CC.chat(INVENTORY_CLEAR_MESSAGE));
        } else {
            // Without the .others permission the sender is told so, and the target's inventory is
            // left untouched.
            if (!sender.hasPermission("damascus.clearinventory.others")) {
                sender.sendMessage(CC.chat(NO_PERMISSION));
                return;
            }

            PlayerInventory inventory = target.getInventory();
            inventory.clear();
            inventory.setArmorContents(null);

            // The %player% placeholder in the configured message is replaced with the target's
            // name.
            sender.sendMessage(CC.chat(TARGET_INVENTORY_CLEARED.replace("%player%", target.getName())));
        }
    }
}
