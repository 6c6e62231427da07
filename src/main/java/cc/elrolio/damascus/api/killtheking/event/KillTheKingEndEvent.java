/*
 * Bukkit event carrying the king Player, set through the Lombok constructor. A single static
 * HandlerList serves both the instance and static accessors, since Bukkit registers listeners
 * through the static one.
 */
package cc.elrolio.damascus.api.killtheking.event;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Getter
@RequiredArgsConstructor
public class KillTheKingEndEvent extends Event {
    private static final HandlerList handlerList = new HandlerList();

    private final Player king;

    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }
}
