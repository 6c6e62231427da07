/*
 * Toggles vanish for the player running /vanish or /v and keeps the player's vanish toggle item in
 * step with the new state. execute checks both injected handlers and asks the vanish handler
 * whether the player is vanished. It then flips that state, rescans the inventory and sends the
 * matching config message. In both branches the item swap runs after the state change, so the item
 * matches the state just set.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.vanish.command;

import cc.elrolio.damascus.api.staffmode.handler.item.IStaffModeItemHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.staffmode.wrapper.StaffModeItem;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

@RequiredArgsConstructor
public class VanishCommand {

    private final IVanishHandler vanishHandler;
    private final IStaffModeItemHandler staffModeItemHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[VanishCommand]";

    @Command(
            label = "vanish",
            aliases = "v",
            permission = "damascus.vanish"
    )
    public void execute(Player player) {
        // Either handler may be null; each missing one is logged and reported to the player with
        // its config message, and nothing is toggled.
        if (this.vanishHandler == null) {
            LogUtility.error(this.logger, "{} IVanishHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(StaffModeConfig.VANISH_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (this.staffModeItemHandler == null) {
            LogUtility.error(this.logger, "{} IStaffModeItemHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(StaffModeConfig.STAFF_MODE_ITEM_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // A vanished player is unvanished here; the code after this block handles the opposite
        // case.
        if (this.vanishHandler.isVanished(player.getUniqueId())) {
            this.vanishHandler.unvanishPlayer(player);
            scanInventoryAndReplace(player.getInventory());
            player.sendMessage(CC.chat(StaffModeConfig.VANISH_DISABLED));
            return;
        }

        this.vanishHandler.vanishPlayer(player);
        scanInventoryAndReplace(player.getInventory());
        player.sendMessage(CC.chat(StaffModeConfig.VANISH_ENABLED));
    }

    // Swaps the first vanish toggle item found for its opposite state.
    private void scanInventoryAndReplace(PlayerInventory inventory) {
        // Both toggle items are looked up by their configured names each time the command runs.
        StaffModeItem vanishEnabled = this.staffModeItemHandler.getStaffModeItem(StaffModeConfig.VANISH_ENABLED_NAME);
        StaffModeItem vanishDisabled = this.staffModeItemHandler.getStaffModeItem(StaffModeConfig.VANISH_DISABLED_NAME);
        // The swap is made in this array and only reaches the inventory through the setContents
        // call at the end.
        ItemStack[] contents = inventory.getContents();
        if (contents == null) {
            return;
        }

        for (int index = 0; index < contents.length; index++) {
            ItemStack item = contents[index];
            // The disabled item is checked before the enabled one, and the first match ends the
            // loop, so one slot flips per run. For example, a slot holding the disabled item gets
            // a newly built enabled item.
            if (vanishDisabled.isSimilar(item)) {
                contents[index] = vanishEnabled.build();
                break;
            }
            if (vanishEnabled.isSimilar(item)) {
                contents[index] = vanishDisabled.build();
                break;
            }
        }
        // This is called even when no toggle item was found, and the contents are then written
        // back unchanged.
        inventory.setContents(contents);
    }

}
