/*
 * Bukkit event carrying the winning Player, taken by the Lombok constructor. Both handler
 * accessors return the same static HandlerList that Bukkit uses to register and call listeners.
 */
package cc.elrolio.damascus.api.killtheking.event;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Getter @RequiredArgsConstructor
public class KillTheKingWinEvent extends Event {

    private static final HandlerList handlerList = new HandlerList();

    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    private final Player winner;

}
