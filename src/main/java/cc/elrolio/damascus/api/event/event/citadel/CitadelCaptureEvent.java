/*
 * A Bukkit event carrying the event wrapper, a start timestamp and the capturing player. Lombok's
 * all-args constructor takes them in declaration order: event, startedAt, player.
 */
package cc.elrolio.damascus.api.event.event.citadel;

import cc.elrolio.damascus.api.event.wrapper.EventWrapper;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player captures a Citadel event.
 */
@AllArgsConstructor
public class CitadelCaptureEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    @Getter
    private final EventWrapper event;
    @Getter
    private final long startedAt;
    @Getter
    private final Player player;

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up this static method by reflection when it registers listeners for this event
     * class.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
