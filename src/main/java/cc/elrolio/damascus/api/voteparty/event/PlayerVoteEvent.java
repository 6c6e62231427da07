/*
 * Bukkit event carrying a voter's username, which is set by the Lombok-generated constructor and
 * read through its getter.
 */
package cc.elrolio.damascus.api.voteparty.event;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@RequiredArgsConstructor @Getter
public class PlayerVoteEvent extends Event
{

    /**
     * One static list is shared by every instance, as Bukkit's static getHandlerList lookup
     * requires.
     */
    private static final HandlerList handlers = new HandlerList();

    /** Returns a list of event handlers. */
    public static HandlerList getHandlerList() { return handlers; }

    /** {@inheritDoc} */
    @Override public HandlerList getHandlers() { return handlers; }

    private final String username;
}
