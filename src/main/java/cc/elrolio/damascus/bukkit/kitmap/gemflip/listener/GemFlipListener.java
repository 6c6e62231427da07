/*
 * Routes player chat to the gem-flip prompt manager and clears a player's gem-flip state when they
 * quit.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.listener;

import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class GemFlipListener implements Listener {

    private final GemFlipHandler gemFlipHandler;

    /**
     * LOWEST runs before other chat listeners, and cancelling a chat line the prompt consumed
     * keeps that reply out of public chat.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent event) {
        if (gemFlipHandler.getChatPromptManager().handle(event.getPlayer(), event.getMessage())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        gemFlipHandler.remove(event.getPlayer().getUniqueId());
    }
}
