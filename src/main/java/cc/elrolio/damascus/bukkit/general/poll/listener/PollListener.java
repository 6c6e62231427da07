package cc.elrolio.damascus.bukkit.general.poll.listener;

import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Captures the answer of a player awaiting a poll chat prompt
 */
@RequiredArgsConstructor
public class PollListener implements Listener {
    /**
     * Needs the concrete handler for its chat prompt manager, which the interface does not expose.
     */
    private final PollHandler pollHandler;

    /**
     * Handle the chat of a player awaiting a prompt, so it never reaches chat
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent event) {
        // Runs at lowest priority so the prompt answer is claimed and the chat cancelled before
        // later listeners see it.
        if (this.pollHandler.getChatPromptManager().handle(event.getPlayer(), event.getMessage())) {
            event.setCancelled(true);
        }
    }

    /**
     * Forget about a player that has awaited a prompt
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Drops any pending prompt so it does not linger after the player leaves.
        this.pollHandler.getChatPromptManager().clear(event.getPlayer().getUniqueId());
    }
}
