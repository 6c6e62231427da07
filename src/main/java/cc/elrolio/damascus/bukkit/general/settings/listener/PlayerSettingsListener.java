/*
 * Loads a player's settings through the injected handler while the login is being processed, and
 * saves and unloads them when that player quits, so the handler holds a player's settings from an
 * allowed pre-login until the quit.
 */
package cc.elrolio.damascus.bukkit.general.settings.listener;

import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;

import lombok.AllArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@AllArgsConstructor
public class PlayerSettingsListener implements Listener {

    private final IPlayerSettingsHandler playerSettingsHandler;

    @EventHandler
    public void onPreLogin(AsyncPlayerPreLoginEvent event) {
        // Off the main thread, so the store may be read here; a refused login is not loaded.
        if (event.getLoginResult() == AsyncPlayerPreLoginEvent.Result.ALLOWED) {
            playerSettingsHandler.load(event.getUniqueId());
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Runs on every quit with the leaving player's UUID; saving and dropping the in-memory
        // copy is left entirely to the handler.
        playerSettingsHandler.saveAndUnload(event.getPlayer().getUniqueId());
    }

}
