/*
 * Quest contract: progress comes from polling player state, from reacting to an action, or from
 * both; a path that is not overridden contributes 0.
 */
package cc.elrolio.damascus.bukkit.general.quest.quest;

import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.quest.type.QuestType;

import org.bukkit.entity.Player;

public interface IQuest {

    QuestType getType();

    default long poll(Player player) {
        return 0;
    }

    default long onAction(QuestAction action, long amount) {
        return 0;
    }
}
