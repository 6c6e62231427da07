/*
 * A Bukkit event carrying a player, the quest action they performed and an amount for that action.
 */
package cc.elrolio.damascus.api.quest.event;

import cc.elrolio.damascus.api.quest.type.QuestAction;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@RequiredArgsConstructor
public class QuestActionEvent extends Event {

    /**
     * All instances share one handler list, and Bukkit reaches it through the static
     * getHandlerList method.
     */
    private static final HandlerList handlers = new HandlerList();

    @Getter
    private final Player player;

    @Getter
    private final QuestAction action;

    @Getter
    private final long amount;

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return QuestActionEvent.getHandlerList();
    }

}
