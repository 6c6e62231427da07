/*
 * Handles the viewall subcommand by opening a menu that lists snapshot profiles for the executing
 * player. The restore handler comes in through the generated constructor and is checked on every
 * call rather than at construction, so a failed registration surfaces as a logged error and a chat
 * message instead of an exception.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.command;

import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.profile.InventorySnapshotProfileListMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class InventorySnapshotViewAllCommand {

    private final DamascusPlugin instance;
    private final IInventoryRestoreHandler inventoryRestoreHandler;

    private final Logger logger;

    public final static String LOG_PREFIX = "[InventorySnapshotViewAllCommand]";

    @SubCommand(label = "viewall", permission = "damascus.inventorysnapshot.viewall", parent = "inventorysnapshot")
    public void execute(Player player) {

        // Bailing out here keeps a null handler from reaching the menu, which receives it
        // directly.
        if (this.inventoryRestoreHandler == null) {
            LogUtility.error(this.logger, "{} IInventoryRestoreHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(StaffModeConfig.INVENTORY_RESTORE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        new InventorySnapshotProfileListMenu(this.instance, this.inventoryRestoreHandler).openMenu(player);
    }
}
