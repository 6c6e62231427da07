/*
 * Answers the base inventory snapshot command by turning each configured help line into
 * chat-formatted text and sending it to whoever ran the command, with no checks beyond the
 * declared permission.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.command;

import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class InventorySnapshotCommand {

    @Command(label = "inventorysnapshot", aliases = {"invsnapshot", "inventoryrollback", "invrollback"},
            permission = "damascus.inventorysnapshot")
    public void execute(CommandSender sender) {
        CC.chat(StaffModeConfig.INVENTORY_SNAPSHOT_HELP).forEach(sender::sendMessage);
    }
}
