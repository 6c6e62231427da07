package cc.elrolio.damascus.api.event.event.koth;

import cc.elrolio.damascus.api.event.wrapper.EventWrapper;

import lombok.Generated;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player captures a KOTH event.
 * @see cc.elrolio.damascus.api.event.event.koth.KOTHControlStartEvent
 * @see cc.elrolio.damascus.api.event.event.koth.KOTHControlStopEvent
 */
public class KOTHCaptureEvent extends Event {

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

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Generated
    public KOTHCaptureEvent(EventWrapper event, long startedAt, Player player) {
        this.event = event;
        this.startedAt = startedAt;
        this.player = player;
    }
}
