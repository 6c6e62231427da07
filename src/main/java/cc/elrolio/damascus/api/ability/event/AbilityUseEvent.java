/*
 * Bukkit event raised when a player uses an ability. Any listener can cancel it, and the caller
 * reads the cancelled flag afterwards to decide whether the use goes ahead.
 */
package cc.elrolio.damascus.api.ability.event;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

@RequiredArgsConstructor
public class AbilityUseEvent extends Event implements Cancellable {

    /**
     * Bukkit needs the instance getHandlers and the static getHandlerList to return this same
     * shared HandlerList.
     */
    private static final HandlerList handlers = new HandlerList();

    @Getter private final AbstractAbility ability;
    @Getter private final Player player;
    @Getter @Setter private boolean cancelled;

    @Override
    public @NotNull HandlerList getHandlers() {
        return handlers;
    }

    public static @NotNull HandlerList getHandlerList() {
        return handlers;
    }

}
