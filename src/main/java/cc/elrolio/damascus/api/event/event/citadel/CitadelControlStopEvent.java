/*
 * A Bukkit event holding the event wrapper and a player, built through Lombok's (event, player)
 * constructor. It shares one static handler list across all instances.
 */
package cc.elrolio.damascus.api.event.event.citadel;

import cc.elrolio.damascus.api.event.wrapper.EventWrapper;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player stops to capture a Citadel event.
 * @see cc.elrolio.damascus.api.event.event.citadel.CitadelControlStartEvent
 * @see cc.elrolio.damascus.api.event.event.citadel.CitadelCaptureEvent
 */
@AllArgsConstructor
public class CitadelControlStopEvent extends Event {

    /**
     * Static, so listeners registered through getHandlerList are the ones each fired instance
     * reports from getHandlers.
     */
    private static final HandlerList handlers = new HandlerList();

    @Getter
    private final EventWrapper event;
    @Getter
    private final Player player;

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
