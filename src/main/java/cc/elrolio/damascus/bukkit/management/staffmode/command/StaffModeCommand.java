/*
 * Toggles staff mode for the player who runs the staffmode command or one of its aliases. It asks
 * the injected handler whether the player's UUID is already in staff mode, calls disable or enable
 * to match, then sends the configured message for the new state.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.command;

import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class StaffModeCommand {

    private final IStaffModeHandler staffModeHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[StaffModeCommand]";

    @Command(label = "staffmode", aliases = {"staff", "mod", "modmode", "h"}, permission = "damascus.staffmode")
    public void execute(Player player) {
        // A null handler is logged and reported to the player, and no toggle is attempted.
        if (staffModeHandler == null) {
            LogUtility.error(logger, "{} IStaffModeHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(StaffModeConfig.STAFF_MODE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // The UUID check alone picks the branch, so each run flips the state once.
        if (staffModeHandler.isInStaffMode(player.getUniqueId())) {
            staffModeHandler.disableStaffMode(player);
            player.sendMessage(CC.chat(StaffModeConfig.STAFF_MODE_DISABLED));
        } else {
            staffModeHandler.enableStaffMode(player);
            player.sendMessage(CC.chat(StaffModeConfig.STAFF_MODE_ENABLED));
        }
    }
}
