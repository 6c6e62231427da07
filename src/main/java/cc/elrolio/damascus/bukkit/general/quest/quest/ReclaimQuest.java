/*
 * Adds one for each RECLAIM action and ignores the supplied amount; every other action contributes
 * nothing.
 */
package cc.elrolio.damascus.bukkit.general.quest.quest;

import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.quest.type.QuestType;

public class ReclaimQuest extends AbstractQuest {

    public ReclaimQuest() {
        super(QuestType.RECLAIM);
    }

    @Override
    public long onAction(QuestAction action, long amount) {
        return action == QuestAction.RECLAIM ? 1 : 0;
    }
}
