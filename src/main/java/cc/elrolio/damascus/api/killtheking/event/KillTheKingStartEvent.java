/*
 * Bukkit event carrying the king Player for a starting round. The static getHandlerList and
 * instance getHandlers share one HandlerList, so listeners registered through either one see it.
 */
package cc.elrolio.damascus.api.killtheking.event;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Getter
@RequiredArgsConstructor
public class KillTheKingStartEvent extends Event {
    private static final HandlerList handlers = new HandlerList();

    private final Player king;

    public static HandlerList getHandlerList(){
        return handlers;
    }

    public HandlerList getHandlers(){
        return handlers;
    }
}
