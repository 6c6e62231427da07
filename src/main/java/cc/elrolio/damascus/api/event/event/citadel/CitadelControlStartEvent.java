/*
 * A Bukkit event holding the event wrapper and the player, with Lombok generating the getters and
 * an (event, player) constructor.
 */
package cc.elrolio.damascus.api.event.event.citadel;

import cc.elrolio.damascus.api.event.wrapper.EventWrapper;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player starts to capture a Citadel event.
 */
@AllArgsConstructor
public class CitadelControlStartEvent extends Event {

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
     * Returns the same static list as getHandlers, which Bukkit requires for listener
     * registration.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
