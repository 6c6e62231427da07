/*
 * Passes Bukkit listeners the player and the timer wrapper being paused; Lombok generates a
 * (player, timer) constructor and getters.
 */
package cc.elrolio.damascus.api.timer.event;

import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * @value TimerPauseEvent - Event that's called when a timer is paused
 */
@RequiredArgsConstructor
public class TimerPauseEvent extends Event {

    /**
     * Shared by every TimerPauseEvent instance, so both handler getters below return the same
     * registered listeners.
     */
    private static final HandlerList handlers = new HandlerList();
    @Getter
    private final Player player;
    @Getter
    private final PlayerTimerWrapper timer;

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
