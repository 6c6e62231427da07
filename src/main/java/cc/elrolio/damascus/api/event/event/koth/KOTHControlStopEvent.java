/*
 * A Bukkit event with an event wrapper and a player, both final and exposed through Lombok
 * getters. Construction goes through the (event, player) constructor that Lombok generates.
 */
package cc.elrolio.damascus.api.event.event.koth;

import cc.elrolio.damascus.api.event.wrapper.EventWrapper;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player stops to capture a KOTH event.
 * @see cc.elrolio.damascus.api.event.event.koth.KOTHControlStartEvent
 * @see cc.elrolio.damascus.api.event.event.koth.KOTHCaptureEvent
 */
@AllArgsConstructor
public class KOTHControlStopEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    @Getter
    private final EventWrapper event;
    @Getter
    private final Player player;

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit calls this static method reflectively to find the listeners registered for this event
     * type.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
