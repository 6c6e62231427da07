/*
 * On each join, hides already vanished players from a joiner who lacks damascus.vanish. When
 * VANISH_ON_JOIN is set, it then vanishes a joiner who holds that permission. The vanished set and
 * the vanishing itself both go through the injected IVanishHandler, and a null handler is only
 * logged.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.vanish.listener;

import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

@RequiredArgsConstructor
public class VanishListener implements Listener {

    private final IVanishHandler vanishHandler;
    private final Logger logger;
    private final String vanishPerm = "damascus.vanish";

    public static final String LOG_PREFIX = "[VanishListener]";

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        if (this.vanishHandler == null) {
            LogUtility.error(this.logger, "{} IVanishHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        // The players already vanished are hidden from a joining player without damascus.vanish.
        if (!player.hasPermission(this.vanishPerm)) {
            for (UUID uuid : this.vanishHandler.getVanishedUsers()) {
                // A vanished UUID whose player is offline gives null and is skipped.
                Player vanished = player.getServer().getPlayer(uuid);
                if (vanished != null) player.hidePlayer(vanished);
            }
        }

        if (!StaffModeConfig.VANISH_ON_JOIN) {
            return;
        }

        // Only permission holders are vanished on join, so damascus.vanish decides both who sees
        // vanished players and who is vanished automatically.
        if (!player.hasPermission(this.vanishPerm)) {
            return;
        }

        this.vanishHandler.vanishPlayer(player);
        player.sendMessage(CC.chat(CC.chat(StaffModeConfig.VANISH_ENABLED)));
    }

}
