/*
 * Blocks player logins while the EOTW handler reports that joining is disabled. Players with the
 * damascus.eotw.bypass permission are still let through. The listener relies on the handler that
 * was injected when it was registered. It logs and lets the login continue if that handler is
 * null.
 */
package cc.elrolio.damascus.bukkit.general.event.eotw.listener;

import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;
import cc.elrolio.damascus.bukkit.config.EOTWConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

/**
 * Implementation of {@link Listener} for EOTW handler related bukkit events
 */
@RequiredArgsConstructor
public class EOTWListener implements Listener {

    private final IEOTWHandler eotwHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[EOTWListener]";

    /**
     * Disables joining when eotw is active
     *
     * @param event {@link PlayerLoginEvent} called
     */
    @EventHandler
    public void onAsyncPlayerPreLogin(PlayerLoginEvent event) {
        // With no handler, the login is left untouched after the error is logged.
        if (this.eotwHandler == null) {
            LogUtility.error(
                    this.logger,
                    "{} IEOTWHandler is null",
                    LOG_PREFIX
            );
            return;
        }

        final Player player = event.getPlayer();

        // The handler is checked before the permission, so permissions are only looked up while
        // joining is disabled.
        if (!this.eotwHandler.isJoiningDisabled()) {
            return;
        }

        if (player.hasPermission("damascus.eotw.bypass")) {
            return;
        }

        // Setting the result to KICK_OTHER denies the login, and the player sees the configured
        // kick message.
        event.setResult(PlayerLoginEvent.Result.KICK_OTHER);
        event.setKickMessage(CC.chat(EOTWConfig.EOTW_JOINING_DISABLED));
    }
}
