/*
 * Passes every uncancelled chat message to the trivia handler while a question is open. MONITOR
 * priority lets other listeners cancel first, and ignoreCancelled skips those messages; the
 * message itself is not changed.
 */
package cc.elrolio.damascus.bukkit.general.trivia.listener;

import cc.elrolio.damascus.api.trivia.handler.ITriviaHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

@RequiredArgsConstructor
public class TriviaListener implements Listener {

    private final ITriviaHandler triviaHandler;

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onChat(AsyncPlayerChatEvent event) {
        if (triviaHandler.isActive()) {
            triviaHandler.checkAnswer(event.getPlayer(), event.getMessage());
        }
    }
}
