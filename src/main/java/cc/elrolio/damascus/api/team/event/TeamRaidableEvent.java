/*
 * A Bukkit event carrying a team wrapper and a player named as killer; Lombok sets both in the
 * constructor and exposes them through getters.
 */
package cc.elrolio.damascus.api.team.event;

import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Getter
@RequiredArgsConstructor
public class TeamRaidableEvent extends Event {

    /**
     * Bukkit looks up listeners through the static getHandlerList, so it and getHandlers must
     * return this one shared list.
     */
    private static final HandlerList handlers = new HandlerList();
    private final TeamWrapper team;
    private final Player killer;

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
