/*
 * Passes chat and quit events to the key-all handler: chat the handler consumes is cancelled, and
 * a quitting player's pending chat prompt is cleared.
 */
package cc.elrolio.damascus.bukkit.general.keyall.listener;

import cc.elrolio.damascus.bukkit.general.keyall.handler.KeyAllHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class KeyAllListener implements Listener {

    private final KeyAllHandler keyAllHandler;

    /**
     * LOWEST priority runs this listener before the others, so a message the handler claims is
     * cancelled before later listeners see it.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent event) {
        if (keyAllHandler.handleChat(event.getPlayer(), event.getMessage())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Clears the prompt by UUID so a pending prompt does not outlast the player's session.
        keyAllHandler.clearPrompt(event.getPlayer().getUniqueId());
    }

}
