/*
 * A Bukkit event that carries a Player and a KitWrapper, both set once through the generated
 * constructor and read through getters.
 */
package cc.elrolio.damascus.api.kit.event;

import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@RequiredArgsConstructor
public class KitAppliedEvent extends Event {
    /**
     * One list is shared by every instance, because Bukkit finds listeners through the static
     * getHandlerList, which must return the same list as getHandlers.
     */
    private static final HandlerList handlers = new HandlerList();

    @Getter
    private final Player player;

    @Getter
    private final KitWrapper kit;

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
