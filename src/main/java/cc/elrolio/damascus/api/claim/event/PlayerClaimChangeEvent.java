/*
 * Bukkit event carrying a player and two team wrappers, to and from, which listeners can cancel
 * through the Cancellable flag.
 */
package cc.elrolio.damascus.api.claim.event;

import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Getter
@RequiredArgsConstructor
public class PlayerClaimChangeEvent extends Event implements Cancellable {

    /**
     * Bukkit looks up listeners through the static getHandlerList, and the event reports them
     * through getHandlers, so both must return this one shared list.
     */
    private final static HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    /**
     * Lombok's constructor takes only the final fields, in the order player, to, from. The
     * cancelled flag starts false and is changed only through its setter.
     */
    private final Player player;
    private final TeamWrapper to, from;

    @Setter
    private boolean cancelled = false;

}
