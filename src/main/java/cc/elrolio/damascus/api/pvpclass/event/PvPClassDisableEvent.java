/*
 * Bukkit event carrying a player and an AbstractPvPClass for listeners of class disabling;
 * getHandlerList and getHandlers both return one static list shared by all instances, which
 * Bukkit's listener registration relies on.
 */
package cc.elrolio.damascus.api.pvpclass.event;

import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@RequiredArgsConstructor
@Getter
public class PvPClassDisableEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private final AbstractPvPClass pvpClass;

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

}
