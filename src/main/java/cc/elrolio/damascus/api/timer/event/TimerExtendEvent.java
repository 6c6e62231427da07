/*
 * Gives Bukkit listeners the player, the timer wrapper and an expiresAt value; Lombok's
 * constructor takes them in that field order.
 */
package cc.elrolio.damascus.api.timer.event;

import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * @value TimerExtendEvent - Event that's called when a timer is extended
 */
@RequiredArgsConstructor
public class TimerExtendEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    @Getter
    private final Player player;
    @Getter
    private final PlayerTimerWrapper timer;
    @Getter
    private final long expiresAt;

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Static lookup Bukkit needs for listener registration, returning the same shared list as
     * getHandlers.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }

}
