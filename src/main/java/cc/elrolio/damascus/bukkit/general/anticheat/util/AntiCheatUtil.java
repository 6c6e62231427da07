package cc.elrolio.damascus.bukkit.general.anticheat.util;

import cc.elrolio.damascus.bukkit.config.AntiCheatConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.experimental.UtilityClass;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * What the anti-cheat checks share: who they skip and how staff hear about a flag.
 */
@UtilityClass
public class AntiCheatUtil {

    /**
     * A check runs only while the anti-cheat and the check itself are enabled, and never for a
     * player with the bypass permission.
     */
    public boolean checks(boolean checkEnabled, Player player) {
        // The flags are tested first, so the permission lookup runs only when the check would
        // apply.
        return AntiCheatConfig.ENABLED && checkEnabled && !player.hasPermission(AntiCheatConfig.BYPASS_PERMISSION);
    }

    /**
     * Sends the (colour-coded) message to every online player with the alert permission.
     */
    public void alertStaff(Server server, String message) {
        // Colour codes are translated once, not once per recipient.
        String coloured = CC.chat(message);

        // The permission is checked per online player on each alert. If no one holds it, the
        // message reaches nobody.
        for (Player online : server.getOnlinePlayers()) {
            if (online.hasPermission(AntiCheatConfig.ALERT_PERMISSION)) {
                online.sendMessage(coloured);
            }
        }
    }
}
