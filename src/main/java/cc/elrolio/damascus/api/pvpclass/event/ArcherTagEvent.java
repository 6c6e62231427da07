/*
 * Bukkit event carrying the archer and the target player; the static handler list is shared by
 * every instance, since Bukkit finds it through getHandlerList when registering listeners.
 */
package cc.elrolio.damascus.api.pvpclass.event;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@RequiredArgsConstructor
@Getter
public class ArcherTagEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final Player archer;
    private final Player target;

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

}
