/*
 * Connects Bukkit join and quit events to the playtime handler, starting a session when a player
 * joins and ending it when they quit.
 */
package cc.elrolio.damascus.bukkit.general.playtime.listener;

import cc.elrolio.damascus.api.playtime.handler.IPlaytimeHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class PlaytimeListener implements Listener {

    private final IPlaytimeHandler playtimeHandler;

    /**
     * MONITOR priority runs after the other handlers, and this listener only reads the event
     * without changing it.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent event) {
        playtimeHandler.startSession(event.getPlayer());
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent event) {
        playtimeHandler.endSession(event.getPlayer().getUniqueId());
    }
}
