/*
 * Toggles X-ray ore alerts for the player running /xray by flipping their UUID in the injected
 * IXrayHandler. It also sends the matching config message. If the handler is null, the command
 * logs this, tells the player and changes nothing. In both branches the message is sent before the
 * state changes. XrayListener reads this state to decide which staff get alerts.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.xray.command;

import cc.elrolio.damascus.api.staffmode.xray.IXrayHandler;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class XrayCommand {

    private final IXrayHandler xrayHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[XrayCommand]";

    @Command(
            label = "xray",
            permission = "damascus.xray"
    )
    public void execute(Player player) {
        if (this.xrayHandler == null) {
            LogUtility.error(this.logger, "{} IXrayHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(StaffModeConfig.XRAY_HANDLER_REGISTRATION_FAILED));
            return;
        }

        UUID uuid = player.getUniqueId();
        // If alerts are on they are turned off, otherwise they are turned on, so each run flips
        // the state once.
        if (this.xrayHandler.hasAlertsEnabled(uuid)) {
            player.sendMessage(CC.chat(StaffModeConfig.XRAY_ALERTS_DISABLED));
            this.xrayHandler.disableAlerts(uuid);
            return;
        }

        player.sendMessage(CC.chat(StaffModeConfig.XRAY_ALERTS_ENABLED));
        this.xrayHandler.enableAlerts(uuid);
    }

}
