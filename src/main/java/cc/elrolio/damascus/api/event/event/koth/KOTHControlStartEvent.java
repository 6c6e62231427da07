/*
 * A Bukkit event carrying an event wrapper and a player. Lombok generates read-only getters and a
 * constructor whose parameter order follows the field order, event then player.
 */
package cc.elrolio.damascus.api.event.event.koth;

import cc.elrolio.damascus.api.event.wrapper.EventWrapper;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player starts to capture a KOTH event.
 * @see cc.elrolio.damascus.api.event.event.koth.KOTHControlStopEvent
 * @see cc.elrolio.damascus.api.event.event.koth.KOTHCaptureEvent
 */
@AllArgsConstructor
public class KOTHControlStartEvent extends Event {

    /**
     * A single list for the whole class, returned by both the instance and static accessors, as
     * Bukkit's event dispatch requires.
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
